/*
 * Binds the PayPal top-up screen's views to six variables: two loading flags, a top-up error flag,
 * an error value, a shared click listener and a top-up-enabled flag. The setters for the four
 * flags and the listener store the value, set a dirty bit in mDirtyFlags under the object lock,
 * and request a rebind. executeBindings later takes and clears those bits, then updates only the
 * views whose mask matches. Five included layouts (two v_tbbutton buttons, two l_button bindings
 * and a custom-amount layout) are driven through their own setters. Invalidation, pending checks,
 * lifecycle owner and execution are all forwarded to these included layouts.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.android.wind.q.R;

public class FTopupPaypalBindingImpl extends FTopupPaypalBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry names the slot whose layout hosts included layouts and the slots their
        // bindings land in. Slot 1 holds an l_button bound at 12, slot 7 the custom-amount layout
        // at 13, slot 8 two v_tbbutton layouts at 14 and 15, and slot 10 another l_button at 16.
        // The size 31 must match the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"l_button"},
            new int[] {12},
            new int[] {R.layout.l_button});
        sIncludes.setIncludes(7, 
            new String[] {"i_topup_custom_amount"},
            new int[] {13},
            new int[] {R.layout.i_topup_custom_amount});
        sIncludes.setIncludes(8, 
            new String[] {"v_tbbutton", "v_tbbutton"},
            new int[] {14, 15},
            new int[] {R.layout.v_tbbutton, R.layout.v_tbbutton});
        sIncludes.setIncludes(10, 
            new String[] {"l_button"},
            new int[] {16},
            new int[] {R.layout.l_button});
        // These are views that have ids but no expressions. They are mapped to slots 17 through 30
        // so they fill the rest of the 31-slot array, and the constructor hands them to the
        // superclass as plain view references.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerIV, 17);
        sViewsWithIds.put(R.id.dataJumpL, 18);
        sViewsWithIds.put(R.id.dataJumpRL, 19);
        sViewsWithIds.put(R.id.dataJumpTV, 20);
        sViewsWithIds.put(R.id.dataJumpDetailsTV, 21);
        sViewsWithIds.put(R.id.dataJumpSeparatorL, 22);
        sViewsWithIds.put(R.id.customAmountL, 23);
        sViewsWithIds.put(R.id.separatorL, 24);
        sViewsWithIds.put(R.id.customAmountInfoTV, 25);
        sViewsWithIds.put(R.id.autoAmountL, 26);
        sViewsWithIds.put(R.id.autoInfoRL, 27);
        sViewsWithIds.put(R.id.autoInfoTV, 28);
        sViewsWithIds.put(R.id.autoInfoDetailsTV, 29);
        sViewsWithIds.put(R.id.notesTV, 30);
    }
    /**
     * These views carry expressions but no id, so they are reached only through their slot. Slots
     * 1 and 10 host included layouts, 5 is shown and made clickable while either loading flag is
     * set, 6 gets the spaced separator text, and 7 hosts the custom-amount layout.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView10;
    @NonNull
    public final android.view.View mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final androidx.percentlayout.widget.PercentRelativeLayout mboundView7;

    /**
     * Walks the inflated view tree once with mapBindings, filling a 31-slot array indexed as in
     * sIncludes and sViewsWithIds, then delegates to the array constructor.
     */
    public FTopupPaypalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public FTopupPaypalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches the five included bindings that onFieldChange
        // dispatches on, local ids 0 to 4.
        super(bindingComponent, root, 5
            , (co.syvitro.android.wind.q.databinding.VTbbuttonBinding) bindings[14]
            , (co.syvitro.android.wind.q.databinding.VTbbuttonBinding) bindings[15]
            , (carbon.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (co.syvitro.android.wind.q.databinding.ITopupCustomAmountBinding) bindings[13]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (carbon.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (co.syvitro.android.wind.q.databinding.LButtonBinding) bindings[16]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (co.syvitro.android.wind.q.databinding.LButtonBinding) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (carbon.widget.ConstraintLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        // After the superclass stores the references, each included binding is registered as a
        // contained binding and each bound view's tag is cleared. setRootTag then links the root
        // view to this binding, and invalidateAll marks every block dirty so the first
        // executeBindings fills all views.
        setContainedBinding(this.actionB);
        setContainedBinding(this.actionSecondaryB);
        this.actionsCL.setTag(null);
        this.ammountsRV.setTag(null);
        setContainedBinding(this.amountL);
        setContainedBinding(this.autoInputL);
        this.autoSeparatorL.setTag(null);
        setContainedBinding(this.dataJumpInputL);
        this.dataJumpNotesTV.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tabContentL.setTag(null);
        this.termsTV.setTag(null);
        this.titleTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        dataJumpInputL.invalidateAll();
        amountL.invalidateAll();
        actionB.invalidateAll();
        actionSecondaryB.invalidateAll();
        autoInputL.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dataJumpInputL.hasPendingBindings()) {
            return true;
        }
        if (amountL.hasPendingBindings()) {
            return true;
        }
        if (actionB.hasPendingBindings()) {
            return true;
        }
        if (actionSecondaryB.hasPendingBindings()) {
            return true;
        }
        if (autoInputL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setLoading((boolean) variable);
        }
        else if (34 == variableId) {
            setLoadingSecondary((boolean) variable);
        }
        else if (17 == variableId) {
            setHasTopupError((boolean) variable);
        }
        else if (10 == variableId) {
            setError((co.syvitro.android.wind.common.model.WError) variable);
        }
        else if (44 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (30 == variableId) {
            setIsTopupEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 feeds the 0x820 and 0x860 blocks. The primary button and both l_button bindings
     * show loading and the secondary button is disabled. The slot-5 view and the amount layout
     * follow Loading || LoadingSecondary. notifyPropertyChanged uses the same id that setVariable
     * maps to this setter.
     */
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Bit 0x40 feeds the 0x840 and 0x860 blocks. It drives the secondary button's loading state,
     * the primary button's disabled state and the slot-5 view, but not the l_button bindings.
     */
    public void setLoadingSecondary(boolean LoadingSecondary) {
        this.mLoadingSecondary = LoadingSecondary;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Bit 0x80 appears only in the 0xc80 mask, so a new error flag recomputes actionsCL visibility
     * without touching the views that depend on IsTopupEnabled alone.
     */
    public void setHasTopupError(boolean HasTopupError) {
        this.mHasTopupError = HasTopupError;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setError(@Nullable co.syvitro.android.wind.common.model.WError Error) {
        this.mError = Error;
    }
    /**
     * Bit 0x200 is matched by the 0xa00 block, which passes this one listener to both action
     * buttons, both l_button bindings, the notes text and the terms text. A null value is passed
     * to all six.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is in both the 0xc80 and 0xc00 masks, so a change updates actionsCL together with
     * the amounts list, the separator and the title.
     */
    public void setIsTopupEnabled(boolean IsTopupEnabled) {
        this.mIsTopupEnabled = IsTopupEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dataJumpInputL.setLifecycleOwner(lifecycleOwner);
        amountL.setLifecycleOwner(lifecycleOwner);
        actionB.setLifecycleOwner(lifecycleOwner);
        actionSecondaryB.setLifecycleOwner(lifecycleOwner);
        autoInputL.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionSecondaryB((co.syvitro.android.wind.q.databinding.VTbbuttonBinding) object, fieldId);
            case 1 :
                return onChangeAutoInputL((co.syvitro.android.wind.q.databinding.LButtonBinding) object, fieldId);
            case 2 :
                return onChangeDataJumpInputL((co.syvitro.android.wind.q.databinding.LButtonBinding) object, fieldId);
            case 3 :
                return onChangeAmountL((co.syvitro.android.wind.q.databinding.ITopupCustomAmountBinding) object, fieldId);
            case 4 :
                return onChangeActionB((co.syvitro.android.wind.q.databinding.VTbbuttonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change: it sets bit 0x1 and returns true, and any other id
     * returns false. The four handlers below follow the same rule with bits 0x2, 0x4, 0x8 and
     * 0x10.
     */
    public final boolean onChangeActionSecondaryB(co.syvitro.android.wind.q.databinding.VTbbuttonBinding ActionSecondaryB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAutoInputL(co.syvitro.android.wind.q.databinding.LButtonBinding AutoInputL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataJumpInputL(co.syvitro.android.wind.q.databinding.LButtonBinding DataJumpInputL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAmountL(co.syvitro.android.wind.q.databinding.ITopupCustomAmountBinding AmountL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionB(co.syvitro.android.wind.q.databinding.VTbbuttonBinding ActionB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean Loading = mLoading;
        boolean LoadingSecondary = mLoadingSecondary;
        boolean HasTopupError = mHasTopupError;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean IsTopupEnabled = mIsTopupEnabled;
        int isTopupEnabledViewVISIBLEViewGONE = 0;
        boolean hasTopupErrorNot = false;
        boolean isTopupEnabledHasTopupErrorNotFalse = false;
        int actionsCLVisibility = 0;
        boolean loadingTrueLoadingSecondary = false;
        int mboundView5Visibility = 0;

        // Mask 0x860 covers Loading (0x20), LoadingSecondary (0x40) and invalidateAll (0x800).
        if ((dirtyFlags & 0x860L) != 0) {
            if (Loading) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
        }
        // Mask 0xc80 covers HasTopupError, IsTopupEnabled and invalidateAll. The inner 0xc00 check
        // leaves out HasTopupError, so a change to that flag alone computes no
        // list/separator/title visibility, and the matching block below is skipped as well.
        if ((dirtyFlags & 0xc80L) != 0) {
            if (IsTopupEnabled) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
            if ((dirtyFlags & 0xc00L) != 0) {
                if (IsTopupEnabled) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
                // read IsTopupEnabled ? View.VISIBLE : View.GONE
                isTopupEnabledViewVISIBLEViewGONE = IsTopupEnabled
                    ? View.VISIBLE
                    : View.GONE;
            }
        }
        // Bit 0x8000 is set above only when IsTopupEnabled is true, and that is also the only case
        // in which the next block reads hasTopupErrorNot.
        if ((dirtyFlags & 0x8000L) != 0) {
            // read !HasTopupError
            hasTopupErrorNot = !HasTopupError;
        }
        // Example: IsTopupEnabled true and HasTopupError false give true, so actionsCL is VISIBLE.
        // An error, or top-up disabled, gives GONE.
        if ((dirtyFlags & 0xc80L) != 0) {
            // read IsTopupEnabled ? !HasTopupError : false
            isTopupEnabledHasTopupErrorNotFalse = IsTopupEnabled
                ? hasTopupErrorNot
                : false;
            if (isTopupEnabledHasTopupErrorNotFalse) {
                dirtyFlags |= 0x200000L;
            }
            else {
                dirtyFlags |= 0x100000L;
            }
            actionsCLVisibility = isTopupEnabledHasTopupErrorNotFalse
                ? View.VISIBLE
                : View.GONE;
        }
        // Example: Loading false and LoadingSecondary true give true, so mboundView5 is VISIBLE
        // and clickable and the amount layout is disabled. If both are false, the view is hidden.
        if ((dirtyFlags & 0x860L) != 0) {
            // read Loading ? true : LoadingSecondary
            loadingTrueLoadingSecondary = Loading
                ? true
                : LoadingSecondary;
            if (loadingTrueLoadingSecondary) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
            mboundView5Visibility = loadingTrueLoadingSecondary
                ? View.VISIBLE
                : View.GONE;
        }

        // LoadingSecondary disables the primary button and puts the secondary one in its loading
        // state. The 0x820L block below mirrors this for Loading.
        if ((dirtyFlags & 0x840L) != 0) {
            this.actionB.setDisabled(LoadingSecondary);
            this.actionSecondaryB.setLoading(LoadingSecondary);
        }
        // Mask 0xa00 matches a listener change (0x200) or invalidateAll (0x800).
        if ((dirtyFlags & 0xa00L) != 0) {
            this.actionB.setOnClickListener(onClickListener);
            this.actionSecondaryB.setOnClickListener(onClickListener);
            this.autoInputL.setOnClickListener(onClickListener);
            this.dataJumpInputL.setOnClickListener(onClickListener);
            this.dataJumpNotesTV.setOnClickListener(onClickListener);
            this.termsTV.setOnClickListener(onClickListener);
        }
        // Only invalidateAll sets 0x800, so these titles, types, image, hint and the space-padded
        // "or" text are written once per full pass, not on each variable change.
        if ((dirtyFlags & 0x800L) != 0) {
            this.actionB.setTitle(getRoot().getResources().getString(R.string.topup_option_card));
            this.actionB.setType("orange");
            this.actionSecondaryB.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_paypal));
            this.actionSecondaryB.setTitle(getRoot().getResources().getString(R.string.topup_option_paypal));
            this.actionSecondaryB.setType("outline_blue");
            this.amountL.setHint(getRoot().getResources().getString(R.string.euro));
            this.autoInputL.setTitle(getRoot().getResources().getString(R.string.action_options));
            this.autoInputL.setType("orange");
            this.dataJumpInputL.setTitle(getRoot().getResources().getString(R.string.activate));
            this.dataJumpInputL.setType("orange");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, " " + mboundView6.getResources().getString(R.string.or) + " ");
        }
        // Unlike LoadingSecondary, Loading also puts both l_button bindings into their loading
        // state.
        if ((dirtyFlags & 0x820L) != 0) {
            this.actionB.setLoading(Loading);
            this.actionSecondaryB.setDisabled(Loading);
            this.autoInputL.setLoading(Loading);
            this.dataJumpInputL.setLoading(Loading);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.actionsCL.setVisibility(actionsCLVisibility);
        }
        // Uses the visibility computed inside the nested 0xc00 check. Its default of 0 is never
        // applied, because this block runs exactly when that value was computed.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.ammountsRV.setVisibility(isTopupEnabledViewVISIBLEViewGONE);
            this.autoSeparatorL.setVisibility(isTopupEnabledViewVISIBLEViewGONE);
            this.titleTV.setVisibility(isTopupEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x860L) != 0) {
            this.amountL.setDisabled(loadingTrueLoadingSecondary);
            this.mboundView5.setClickable(loadingTrueLoadingSecondary);
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        // Runs each included binding's pending updates after the setters above have fed them, so
        // the values set in this pass reach their views.
        executeBindingsOn(dataJumpInputL);
        executeBindingsOn(amountL);
        executeBindingsOn(actionB);
        executeBindingsOn(actionSecondaryB);
        executeBindingsOn(autoInputL);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
