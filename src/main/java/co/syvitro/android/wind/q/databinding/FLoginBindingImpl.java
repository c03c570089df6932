/*
 * Connects the login screen's views to a loading flag, an accounts count, a login mode and a click
 * listener, plus three included layouts: a toolbar and two buttons. The loading, count, mode and
 * listener setters store the value, OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock, recomputes only the
 * derived values whose input bits are set, and pushes them into the views. invalidateAll sets bit
 * 0x100, which runs every block and also applies the fixed titles and button styles. Each pass
 * ends by running the included bindings so their new values apply in the same pass.
 */
package co.syvitro.android.wind.q.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import co.syvitro.android.wind.q.R;

public class FLoginBindingImpl extends FLoginBinding {

    /**
     * Sized for a 36-slot bindings array, this records where included layouts go: the l_toolbar
     * include sits in the view at slot 2 and its binding lands in slot 23. The two l_button
     * includes, in the views at slots 4 and 10, land in slots 24 and 25.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(36);
        sIncludes.setIncludes(2, 
            new String[] {"l_toolbar"},
            new int[] {23},
            new int[] {R.layout.l_toolbar});
        sIncludes.setIncludes(4, 
            new String[] {"l_button"},
            new int[] {24},
            new int[] {R.layout.l_button});
        sIncludes.setIncludes(10, 
            new String[] {"l_button"},
            new int[] {25},
            new int[] {R.layout.l_button});
        // Views found by id instead of by tag get fixed slots 26 to 35, and the constructor reads
        // them from there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerL, 26);
        sViewsWithIds.put(R.id.imageIV, 27);
        sViewsWithIds.put(R.id.header_view_title, 28);
        sViewsWithIds.put(R.id.header_toolbar, 29);
        sViewsWithIds.put(R.id.pager_container, 30);
        sViewsWithIds.put(R.id.infoTV, 31);
        sViewsWithIds.put(R.id.passwordL, 32);
        sViewsWithIds.put(R.id.otpInfoTV, 33);
        sViewsWithIds.put(R.id.newsletterLL, 34);
        sViewsWithIds.put(R.id.termsLL, 35);
    }
    /**
     * Root view, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once with mapBindings, filling a 36-entry array whose size must match the one
        // given to sIncludes, then hands that array to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    public FLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per included binding, matching cases 0
        // to 2 of onFieldChange. Each cast reads a fixed slot, so these slot numbers must stay in
        // step with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (co.syvitro.android.wind.q.databinding.LButtonBinding) bindings[25]
            , (co.syvitro.android.wind.q.view.CustomEditText) bindings[12]
            , (co.syvitro.android.wind.q.view.CustomEditText) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.appcompat.widget.Toolbar) bindings[29]
            , (co.syvitro.android.wind.q.view.AnimatedTextView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[4]
            , (co.syvitro.android.wind.q.databinding.LButtonBinding) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (co.syvitro.android.wind.q.view.CustomEditText) bindings[11]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.LinearLayout) bindings[34]
            , (info.hoang8f.android.segmented.SegmentedGroup) bindings[15]
            , (android.widget.TextView) bindings[33]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[10]
            , (com.saeed.finiteflow.lib.FinitePagerContainer) bindings[30]
            , (co.syvitro.android.wind.q.view.CustomEditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[20]
            , (info.hoang8f.android.segmented.SegmentedGroup) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (co.syvitro.android.wind.q.databinding.LToolbarBinding) bindings[23]
            , (co.syvitro.android.wind.q.view.CustomEditText) bindings[5]
            );
        // Clears the tags that marked these views for mapBindings, since the views are now held in
        // fields; the included bindings are registered with setContainedBinding instead.
        this.accountsL.setTag(null);
        this.accountsVP.setTag(null);
        setContainedBinding(this.codeBtn);
        this.codeEt.setTag(null);
        this.emailEt.setTag(null);
        this.forgotTV.setTag(null);
        this.header.setTag(null);
        this.inputL.setTag(null);
        setContainedBinding(this.loginButton);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modeToOtpTV.setTag(null);
        this.modeToUsernameTV.setTag(null);
        this.msisdnET.setTag(null);
        this.newletterOFF.setTag(null);
        this.newletterON.setTag(null);
        this.newsletterSegmentedWind.setTag(null);
        this.otpInputL.setTag(null);
        this.passwordET.setTag(null);
        this.passwordIV.setTag(null);
        this.retryTV.setTag(null);
        this.termsOFF.setTag(null);
        this.termsON.setTag(null);
        this.termsSegmentedWind.setTag(null);
        this.termsTV.setTag(null);
        setContainedBinding(this.toolbarL);
        this.usernameET.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll replaces the all-ones
        // start value of mDirtyFlags with 0x100 and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped; every top-level mask in
                // executeBindings contains 0x100, so this one bit runs all those blocks.
                mDirtyFlags = 0x100L;
        }
        // The included bindings are invalidated as well so their own values are reapplied in the
        // next pass.
        toolbarL.invalidateAll();
        loginButton.invalidateAll();
        codeBtn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has dirty bits or any included binding has
            // some, checked in this order and stopping at the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarL.hasPendingBindings()) {
            return true;
        }
        if (loginButton.hasPendingBindings()) {
            return true;
        }
        if (codeBtn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 33, 1, 38 and 44 are the same ids their setters pass to notifyPropertyChanged, and
        // id 10 reaches setError. Any other id changes nothing and returns false. A value of the
        // wrong type throws ClassCastException, and null for id 33 or 1 throws
        // NullPointerException when it is unboxed.
        if (33 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (1 == variableId) {
            setAccountsCount((Integer) variable);
        }
        else if (10 == variableId) {
            setError((co.syvitro.android.wind.common.model.WError) variable);
        }
        else if (38 == variableId) {
            setMode((co.syvitro.android.wind.q.enums.LoginMode) variable);
        }
        else if (44 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        // Bit 0x8 makes the next pass recompute notLoading and re-enable or disable the inputs and
        // the msisdn field; requestRebind schedules that pass.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setAccountsCount(int AccountsCount) {
        // Bit 0x10 drives only the header and accountsL visibility blocks.
        this.mAccountsCount = AccountsCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setError(@Nullable co.syvitro.android.wind.common.model.WError Error) {
        this.mError = Error;
    }
    @Override
    public void setMode(@Nullable co.syvitro.android.wind.q.enums.LoginMode Mode) {
        // Bit 0x40 feeds every mode-dependent block and, through mask 0x148, the enabled state of
        // msisdnET.
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Bit 0x80 reapplies the listener to all nine clickable views and buttons at once; a null
        // listener is passed on to them as it is.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each included binding so all of them observe with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarL.setLifecycleOwner(lifecycleOwner);
        loginButton.setLifecycleOwner(lifecycleOwner);
        codeBtn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the login button, 1 the code button and 2 the toolbar; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginButton((co.syvitro.android.wind.q.databinding.LButtonBinding) object, fieldId);
            case 1 :
                return onChangeCodeBtn((co.syvitro.android.wind.q.databinding.LButtonBinding) object, fieldId);
            case 2 :
                return onChangeToolbarL((co.syvitro.android.wind.q.databinding.LToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginButton(co.syvitro.android.wind.q.databinding.LButtonBinding LoginButton, int fieldId) {
        // Only field id 0 of the included binding sets bit 0x1 here, and returning true tells the
        // library a rebind is needed; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCodeBtn(co.syvitro.android.wind.q.databinding.LButtonBinding CodeBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarL(co.syvitro.android.wind.q.databinding.LToolbarBinding ToolbarL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the dirty bits in one locked step, so a setter that runs during this
        // pass sets fresh bits for the next pass and none are lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released. The local dirtyFlags then also collects
        // helper bits such as 0x4000 for derived values.
        boolean loading = mLoading;
        int accountsCount = mAccountsCount;
        co.syvitro.android.wind.q.enums.LoginMode mode = mMode;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean notLoading = false;
        boolean accountsCountGt0 = false;
        int accountsLVisibility = 0;
        int headerVisibility = 0;
        boolean modeCODE = false;
        boolean modeCODE_INIT = false;
        int modeCODEVisibility = 0;
        boolean modeCODEOrCODE_INIT = false;
        int otpInputLVisibility = 0;
        int inputLVisibility = 0;
        boolean notLoadingAndModeCODE_INIT = false;

        // Mask 0x148 is invalidate, mode or loading, all of which affect notLoading, and the
        // msisdn rule below needs it even when only the mode changed. Bit 0x4000 records that
        // notLoading is true, so the mode must be read for that rule.
        if ((dirtyFlags & 0x148L) != 0) {
                // read !loading
                notLoading = !loading;
                if(notLoading) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
        }
        // Example: accountsCount 2 gives header GONE and accountsL VISIBLE, while 0 or any
        // negative count gives the reverse.
        if ((dirtyFlags & 0x110L) != 0) {
                // read accountsCount > 0
                accountsCountGt0 = (accountsCount) > (0);
                if(accountsCountGt0) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200L;
                }
                // read accountsCount > 0 ? View.GONE : View.VISIBLE
                headerVisibility = ((accountsCountGt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read accountsCount > 0 ? View.VISIBLE : View.GONE
                accountsLVisibility = ((accountsCountGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: mode CODE makes modeCODE true and modeCODE_INIT false and shows codeEt. A null
        // mode matches neither and hides the code views.
        if ((dirtyFlags & 0x140L) != 0) {
                // read mode == LoginMode.CODE
                modeCODE = (mode) == (co.syvitro.android.wind.q.enums.LoginMode.CODE);
                // read mode == LoginMode.CODE_INIT
                modeCODE_INIT = (mode) == (co.syvitro.android.wind.q.enums.LoginMode.CODE_INIT);
                if(modeCODE) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                if(modeCODE_INIT) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // read mode == LoginMode.CODE ? View.VISIBLE : View.GONE
                modeCODEVisibility = ((modeCODE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Covers a change to loading alone. With only 0x8 set, the mode block above is skipped and
        // modeCODE_INIT would stay false. When notLoading is true, bit 0x4000 makes the mode be
        // read here, so msisdnET sees the current mode.
        if ((dirtyFlags & 0x4000L) != 0) {
                // read mode == LoginMode.CODE_INIT
                modeCODE_INIT = (mode) == (co.syvitro.android.wind.q.enums.LoginMode.CODE_INIT);
            if((dirtyFlags & 0x140L) != 0) {
                if(modeCODE_INIT) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        if((dirtyFlags & 0x148L) != 0) {
                // read !loading && mode == LoginMode.CODE_INIT
                notLoadingAndModeCODE_INIT = notLoading ? modeCODE_INIT : false;
        }
        if ((dirtyFlags & 0x140L) != 0) {
                // read mode == LoginMode.CODE || mode == LoginMode.CODE_INIT
                modeCODEOrCODE_INIT = modeCODE || modeCODE_INIT;
                if(modeCODEOrCODE_INIT) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000L;
                }
                // read mode == LoginMode.CODE || mode == LoginMode.CODE_INIT ? View.VISIBLE : View.GONE
                otpInputLVisibility = ((modeCODEOrCODE_INIT) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mode == LoginMode.CODE || mode == LoginMode.CODE_INIT ? View.GONE : View.VISIBLE
                inputLVisibility = ((modeCODEOrCODE_INIT) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x110L) != 0) {
            this.accountsL.setVisibility(accountsLVisibility);
            this.header.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.accountsVP.setOnClickListener(onClickListener);
            this.codeBtn.setOnClickListener(onClickListener);
            this.forgotTV.setOnClickListener(onClickListener);
            this.loginButton.setOnClickListener(onClickListener);
            this.modeToOtpTV.setOnClickListener(onClickListener);
            this.modeToUsernameTV.setOnClickListener(onClickListener);
            this.passwordIV.setOnClickListener(onClickListener);
            this.retryTV.setOnClickListener(onClickListener);
            this.termsTV.setOnClickListener(onClickListener);
        }
        // Runs only after invalidateAll. Titles come from string resources and both buttons get
        // the "orange" type. The code button is set disabled here, and no other block of this pass
        // changes that.
        if ((dirtyFlags & 0x100L) != 0) {
            this.codeBtn.setDisabled(true);
            this.codeBtn.setTitle(getRoot().getResources().getString(R.string.action_get_code));
            this.codeBtn.setType("orange");
            this.loginButton.setTitle(getRoot().getResources().getString(R.string.login));
            this.loginButton.setType("orange");
            this.toolbarL.setTitle(getRoot().getResources().getString(R.string.login));
        }
        // Loading is forwarded to both buttons, while every input, radio button and segmented
        // group is enabled only when not loading. msisdnET is handled separately because it also
        // depends on the mode.
        if ((dirtyFlags & 0x108L) != 0) {
            this.codeBtn.setLoading(loading);
            this.codeEt.setEnabled(notLoading);
            this.emailEt.setEnabled(notLoading);
            this.loginButton.setLoading(loading);
            this.newletterOFF.setEnabled(notLoading);
            this.newletterON.setEnabled(notLoading);
            this.newsletterSegmentedWind.setEnabled(notLoading);
            this.passwordET.setEnabled(notLoading);
            this.termsOFF.setEnabled(notLoading);
            this.termsON.setEnabled(notLoading);
            this.termsSegmentedWind.setEnabled(notLoading);
            this.usernameET.setEnabled(notLoading);
        }
        // retryTV shares codeEt's visibility, so it is visible only in CODE mode.
        if ((dirtyFlags & 0x140L) != 0) {
            this.codeEt.setVisibility(modeCODEVisibility);
            this.inputL.setVisibility(inputLVisibility);
            this.otpInputL.setVisibility(otpInputLVisibility);
            this.retryTV.setVisibility(modeCODEVisibility);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            this.msisdnET.setEnabled(notLoadingAndModeCODE_INIT);
        }
        // Included bindings run last, so the titles, listener and loading values just set on them
        // apply in this same pass.
        executeBindingsOn(toolbarL);
        executeBindingsOn(loginButton);
        executeBindingsOn(codeBtn);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x100 before any
     * pass runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
