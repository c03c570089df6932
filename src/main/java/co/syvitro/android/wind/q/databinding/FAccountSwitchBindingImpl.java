/*
 * Binds layout f_account_switch: it maps twelve slots of the view tree and sets the user title and
 * subtitle texts. It passes loading and click state to two included button bindings and gives
 * those buttons fixed titles and styles. The setters for loading, listener and user,
 * invalidateAll, and the change callbacks from both buttons each set a bit in mDirtyFlags under
 * the lock and request a rebind. executeBindings takes a snapshot of the bits, clears them, and
 * derives extra bits from whether the user is null. It then updates only the views tied to set
 * bits and runs both included bindings.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.syvitro.android.wind.q.R;

public class FAccountSwitchBindingImpl extends FAccountSwitchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, bottomL, holds two v_tbbutton includes; their bindings take slots 4 and 5 and
        // become noB and yesB.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
            new String[] {"v_tbbutton", "v_tbbutton"},
            new int[] {4, 5},
            new int[] {R.layout.v_tbbutton, R.layout.v_tbbutton});
        // Slots 6 to 11 are found by id. Slots 2 and 3, usernameTV and msisdnTV, are tagged
        // because executeBindings writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fakeL, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.thumbIV, 8);
        sViewsWithIds.put(R.id.bgL, 9);
        sViewsWithIds.put(R.id.titleTV, 10);
        sViewsWithIds.put(R.id.profilePicIV, 11);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FAccountSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FAccountSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, the button bindings: onFieldChange treats yesB as field 0 and
        // noB as field 1.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[9]
            , (carbon.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (co.syvitro.android.wind.q.view.AnimatedTextView) bindings[3]
            , (co.syvitro.android.wind.q.databinding.VTbbuttonBinding) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (co.syvitro.android.wind.q.view.AnimatedTextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (co.syvitro.android.wind.q.view.AnimatedTextView) bindings[2]
            , (co.syvitro.android.wind.q.databinding.VTbbuttonBinding) bindings[5]
            );
        this.bottomL.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.msisdnTV.setTag(null);
        setContainedBinding(this.noB);
        this.usernameTV.setTag(null);
        setContainedBinding(this.yesB);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone selects every branch in executeBindings, including the user text
                // (0x30), loading (0x24) and listener (0x28) branches.
                mDirtyFlags = 0x20L;
        }
        // Both buttons are reset, because their title, type, loading flag and listener are all
        // pushed from here.
        noB.invalidateAll();
        yesB.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noB.hasPendingBindings()) {
            return true;
        }
        if (yesB.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            // Id 33 unboxes the value, so it must be a non-null Boolean; ids 44 and 68 take a
            // listener and a User.
            setLoading((boolean) variable);
        }
        else if (44 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (68 == variableId) {
            setUser((co.syvitro.android.wind.common.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Bit 0x4; in the next pass the loading flag disables noB and is passed to yesB.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable co.syvitro.android.wind.common.model.User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x10; a null user is accepted and leads to null texts in the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noB.setLifecycleOwner(lifecycleOwner);
        yesB.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeYesB((co.syvitro.android.wind.q.databinding.VTbbuttonBinding) object, fieldId);
            case 1 :
                return onChangeNoB((co.syvitro.android.wind.q.databinding.VTbbuttonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeYesB(VTbbuttonBinding YesB, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNoB(VTbbuttonBinding NoB, int fieldId) {
        // Same rule as for yesB, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear in one locked step, so bits set by a setter during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        co.syvitro.android.wind.common.model.User user = mUser;
        java.lang.String userSubtitle = null;
        boolean userNull = false;
        java.lang.String userTitle = null;

        if ((dirtyFlags & 0x30L) != 0) {

                // A non-null user adds 0x40 (title) and 0x100 (subtitle). A null user adds 0x80
                // and 0x200, which no branch reads, so both strings stay null. For example,
                // setUser(u) gives 0x10, which becomes 0x150, so getTitle and getSubtitle both
                // run.
                userNull = (user) == (null);
            // the extra bits select which user properties are read below
            if((dirtyFlags & 0x30L) != 0) {
                if(userNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                userSubtitle = ((user) == null) ? null : user.getSubtitle();
        }
        if ((dirtyFlags & 0x40L) != 0) {
                userTitle = ((user) == null) ? null : user.getTitle();
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // Yields the same values already computed; with a null user both text views
                // receive null.
                userSubtitle = userNull ? null : userSubtitle;
                userTitle = userNull ? null : userTitle;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.msisdnTV, userSubtitle);
            TextViewBindingAdapter.setText(this.usernameTV, userTitle);
        }
        // 0x24 means a loading change or invalidation: noB gets the flag as its disabled state and
        // yesB through setLoading.
        if ((dirtyFlags & 0x24L) != 0) {
            this.noB.setDisabled(loading);
            this.yesB.setLoading(loading);
        }
        // 0x28 means a listener change or invalidation; both buttons get the same listener, which
        // may be null.
        if ((dirtyFlags & 0x28L) != 0) {
            this.noB.setOnClickListener(onClickListener);
            this.yesB.setOnClickListener(onClickListener);
        }
        // Fixed titles from string resources and fixed style keys, applied only on full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.noB.setTitle(getRoot().getResources().getString(R.string.cancel));
            this.noB.setType("outline_blue");
            this.yesB.setTitle(getRoot().getResources().getString(R.string.switch_account));
            this.yesB.setType("orange");
        }
        // The nested bindings run after their values were set above, so those values take effect
        // in this same pass.
        executeBindingsOn(noB);
        executeBindingsOn(yesB);
    }
    // bit set of bindings that still need to be re-evaluated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
