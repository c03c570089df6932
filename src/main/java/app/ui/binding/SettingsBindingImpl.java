/*
 * Binds a settings screen of seven included l_settings rows plus an image, setting shared
 * listeners, row texts and one row icon. Setters and child-row changes set bits in mDirtyFlags,
 * and executeBindings applies them and then runs each row's own pending bindings in the same pass.
 * The rows are registered as contained bindings, so invalidation, pending checks and the lifecycle
 * owner are all forwarded to every row. Row texts come from string resources and are written only
 * on a full invalidation.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.q.R;

public class SettingsBindingImpl extends DetailBaseBinding {

    /**
     * Slot 2, the LinearLayout, includes l_settings seven times at slots 4 to 10. Four further
     * views are found by id at slots 3, 11, 12 and 13, giving fourteen slots with root slot 0 and
     * image slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2,
                new String[]{"l_settings", "l_settings", "l_settings", "l_settings", "l_settings", "l_settings", "l_settings"},
                new int[]{4, 5, 6, 7, 8, 9, 10},
                new int[]{R.layout.l_settings, R.layout.l_settings, R.layout.l_settings, R.layout.l_settings, R.layout.l_settings, R.layout.l_settings, R.layout.l_settings});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadowL, 3);
        sViewsWithIds.put(R.id.usernameTV, 11);
        sViewsWithIds.put(R.id.msisdnTV, 12);
        sViewsWithIds.put(R.id.settingsL, 13);
    }

    // views
    @NonNull
    public final LinearLayout mboundView2;
    /**
     * Bits 0x1 to 0x40 mark a changed row (rowFour, rowFive, rowThree, rowSix, rowSeven, rowOne,
     * rowTwo), 0x80 the icon, 0x100 the click listener and 0x200 everything.
     */
    public long mDirtyFlags = -1;

    public SettingsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, one per row, which onFieldChange receives as ids 0 to 6.
        super(bindingComponent, root, 7
                , (IconTextBinding) bindings[8]
                , (IconTextBinding) bindings[4]
                , (IconTextBinding) bindings[7]
                , (IconTextBinding) bindings[5]
                , (IconTextBinding) bindings[6]
                , (IconTextBinding) bindings[10]
                , (TextView) bindings[12]
                , (IconTextBinding) bindings[9]
                , (ImageView) bindings[1]
                , (PercentRelativeLayout) bindings[0]
                , (NestedScrollView) bindings[13]
                , (View) bindings[3]
                , (TextView) bindings[11]
        );
        // Registering each row as a contained binding makes the rows children of this binding, so
        // their changes reach onFieldChange here.
        setContainedBinding(this.rowTwo);
        setContainedBinding(this.rowFour);
        setContainedBinding(this.rowFive);
        setContainedBinding(this.rowThree);
        setContainedBinding(this.rowOne);
        setContainedBinding(this.rowSeven);
        setContainedBinding(this.rowSix);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.imageView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or any row has pending work. The first true
        // result returns without checking the remaining rows.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rowTwo.hasPendingBindings()) {
            return true;
        }
        if (rowFour.hasPendingBindings()) {
            return true;
        }
        if (rowFive.hasPendingBindings()) {
            return true;
        }
        if (rowThree.hasPendingBindings()) {
            return true;
        }
        if (rowOne.hasPendingBindings()) {
            return true;
        }
        if (rowSeven.hasPendingBindings()) {
            return true;
        }
        if (rowSix.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the bits to 0x200 alone and invalidates every row, so the next pass rewrites
            // listeners, texts and icon here as well as each row's own views.
            mDirtyFlags = 0x200L;
        }
        rowTwo.invalidateAll();
        rowFour.invalidateAll();
        rowFive.invalidateAll();
        rowThree.invalidateAll();
        rowOne.invalidateAll();
        rowSeven.invalidateAll();
        rowSix.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so each row uses the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        rowTwo.setLifecycleOwner(lifecycleOwner);
        rowFour.setLifecycleOwner(lifecycleOwner);
        rowFive.setLifecycleOwner(lifecycleOwner);
        rowThree.setLifecycleOwner(lifecycleOwner);
        rowOne.setLifecycleOwner(lifecycleOwner);
        rowSeven.setLifecycleOwner(lifecycleOwner);
        rowSix.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Routes a row's change to the handler for its local field id. Ids outside 0 to 6 return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeRowFour((IconTextBinding) object, fieldId);
            case 1:
                return onChangeRowFive((IconTextBinding) object, fieldId);
            case 2:
                return onChangeRowThree((IconTextBinding) object, fieldId);
            case 3:
                return onChangeRowSix((IconTextBinding) object, fieldId);
            case 4:
                return onChangeRowSeven((IconTextBinding) object, fieldId);
            case 5:
                return onChangeRowOne((IconTextBinding) object, fieldId);
            case 6:
                return onChangeRowTwo((IconTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRowFour(IconTextBinding object, int fieldId) {
        // fieldId 0 counts as a change to the whole row and sets 0x1. Any other field id returns
        // false and marks nothing. The same pattern holds for the six handlers below with bits 0x2
        // to 0x40.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRowFive(IconTextBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRowThree(IconTextBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRowSix(IconTextBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRowSeven(IconTextBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRowOne(IconTextBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRowTwo(IconTextBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setIcon(Drawable icon) {
        // Bit 0x80, property 23. Only rowThree's icon depends on it.
        this.mIcon = icon;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Bit 0x100, property 34. The next pass gives the same listener to all seven rows and the
        // image.
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable icon = mIcon;
        View.OnClickListener clickListener = mClickListener;

        // A listener change or full pass installs one shared listener. For example, after
        // setClickListener alone the bits are 0x100, so listeners are set while texts (0x200) and
        // the icon (0x280) are left untouched.
        if ((dirtyFlags & 0x300L) != 0) {
            rowOne.setClickListener(clickListener);
            rowTwo.setClickListener(clickListener);
            rowThree.setClickListener(clickListener);
            rowFour.setClickListener(clickListener);
            rowFive.setClickListener(clickListener);
            rowSix.setClickListener(clickListener);
            rowSeven.setClickListener(clickListener);
            imageView.setOnClickListener(clickListener);
        }
        // Only a full invalidation sets the texts, reading them from the root view's resources at
        // pass time.
        if ((dirtyFlags & 0x200L) != 0) {
            rowTwo.setText(getRoot().getResources().getString(R.string.settings_change_email));
            rowThree.setText(getRoot().getResources().getString(R.string.settings_change_language));
            rowFour.setText(getRoot().getResources().getString(R.string.settings_change_password));
            rowFive.setText(getRoot().getResources().getString(R.string.settings_change_profile_picture));
            rowOne.setText(getRoot().getResources().getString(R.string.settings_communication_settings));
            rowSeven.setText(getRoot().getResources().getString(R.string.settings_newsletter_registration));
            rowSix.setText(getRoot().getResources().getString(R.string.settings_logout));
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // rowThree is the only row given the icon, on an icon change or a full pass.
            rowThree.setIcon(icon);
        }
        // Row change bits 0x1 to 0x40 appear in none of the masks above. Each row applies its own
        // changes here, after this pass has set its listener, text or icon.
        ViewDataBinding.executeBindingsOn(rowTwo);
        ViewDataBinding.executeBindingsOn(rowFour);
        ViewDataBinding.executeBindingsOn(rowFive);
        ViewDataBinding.executeBindingsOn(rowThree);
        ViewDataBinding.executeBindingsOn(rowOne);
        ViewDataBinding.executeBindingsOn(rowSeven);
        ViewDataBinding.executeBindingsOn(rowSix);
    }

    @Override
    public boolean setVariable(int localVariableId, @Nullable Object object) {
        boolean isVarSet = true;
        switch (localVariableId) {
            case 23:
                setIcon((Drawable) object);
                break;
            case 34:
                setClickListener((View.OnClickListener) object);
                break;
            default:
                isVarSet = false;
                break;
        }
        return isVarSet;
    }
}
