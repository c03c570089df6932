/*
 * Binds a day title row. The subtitle text goes into a title view whose visibility also depends on
 * the loading flag, and the loading flag shows or hides an icon. A visible-state flag enables the
 * row and shows its included start button, while a separate button-loading flag and the item click
 * listener go to that button. Setters and setVariable raise bits in mDirtyFlags, and
 * executeBindings snapshots them, computes visibilities only for groups whose bits are set,
 * applies them and then runs the included button's binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.syvitro.android.wind.q.R;

public class DayTitleBinding extends InfoRowBinding  {

    /**
     * One v_tbbutton layout is included under the root at slot 0 and placed in slot 3 of the
     * 6-slot array.
     */
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * dayTitleTV and the library barrier carry no tag, so they are found by id and put in slots 4
     * and 5.
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 is the included button, 0x2 button loading, 0x4 loading, 0x8 the click listener,
     * 0x10 the subtitle text, 0x80 the visible state and 0x100 a full rebind. The value -1 lasts
     * only until invalidateAll sets 0x100.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"v_tbbutton"}, new int[] {3}, new int[] {R.layout.v_tbbutton});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dayTitleTV, 4);
        sViewsWithIds.put(carbon.R.id.barrier, 5);
    }

    public DayTitleBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DayTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single observed included button.
        super(bindingComponent, root, 1
                , (Barrier) bindings[5]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ButtonBinding) bindings[3]
                );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0.setTag(null);
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 256L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 24 is written straight to the field instead of going through a setter, but it still
     * raises bit 0x2, notifies and requests a rebind. Ids 3 and 8 unbox their value, so null
     * throws NullPointerException. Unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            this.buttonLoading = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(24);
            super.requestRebind();
        }
        else if (3 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (34 == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (46 == variableId) {
            setSubtitleText((java.lang.String) variable);
        }
        else if (36 == variableId) {
            ((Boolean) variable).booleanValue();
        }
        else if (53 == variableId) {
            java.lang.String unusedText = (java.lang.String) variable;
        }
        else if (8 == variableId) {
            setVisibleState((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 feeds both the icon visibility and the title visibility, which is why the masks
     * 0x104 and 0x114 both include it.
     */
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Null is accepted and leads executeBindings to hide the title.
     */
    @Override
    public void setSubtitleText(@androidx.annotation.Nullable String subtitleText) {
        this.subtitleText = subtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    /**
     * Bit 0x80 controls whether the row is enabled and whether the included button is shown.
     */
    @Override
    public void setVisibleState(boolean VisibleState) {
        this.mVisibleState = VisibleState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The included button is the only local field. Only field id 0 on it sets bit 0x1.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView1((ButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView1(ButtonBinding MboundView1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setOnItemClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener OnItemClickListener) {
        this.onItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears under the lock, so changes that arrive during the pass are kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean buttonLoading = this.buttonLoading;
        boolean loading = this.loading;
        android.view.View.OnClickListener onItemClickListener = this.onItemClickListener;
        java.lang.String subtitleText = this.subtitleText;
        boolean visibleState = this.mVisibleState;
        int iconVisibility = 0;
        boolean subtitleTextIsNull = false;
        int buttonVisibility = 0;
        int titleVisibility = 0;

        // Runs when loading changed or on a full rebind. The higher bits added here exist only on
        // the local copy and never reach mDirtyFlags.
        if ((dirtyFlags & 0x104L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                iconVisibility = ((loading) ? (View.VISIBLE) : (View.GONE));
        }
        // The null test runs whenever subtitle text, loading or a full rebind is pending, because
        // the title visibility below needs it.
        if ((dirtyFlags & 0x114L) != 0) {
                subtitleTextIsNull = (subtitleText == null);
                if(subtitleTextIsNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
        }
        // A visibleState of true gives VISIBLE for the button, and false gives GONE.
        if ((dirtyFlags & 0x180L) != 0) {
                if(visibleState) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                buttonVisibility = ((visibleState) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x800L) != 0 && (dirtyFlags & 0x104L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
        }
        // Example: the text "Mon" with loading false gives hideTitle false and VISIBLE. The same
        // text with loading true, or null text with any loading value, gives GONE.
        if ((dirtyFlags & 0x114L) != 0) {
                // the title is hidden when there is no subtitle text or while loading
                boolean hideTitle = subtitleTextIsNull ? true : loading;
                if(hideTitle) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                titleVisibility = ((hideTitle) ? (View.GONE) : (View.VISIBLE));
        }
        // Each apply block uses the same mask as the value it depends on, so a view is touched
        // only when its input or the full-rebind bit is set.
        if ((dirtyFlags & 0x104L) != 0) {
            this.iconView.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // Runs for a subtitle change or a full rebind (0x110) and passes the title view and
            // the possibly null subtitle text to i.i.b.f_2.Y.
            i.i.b.f_2.Y(this.titleView, subtitleText);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            this.titleView.setVisibility(titleVisibility);
        }
        // Both the row's enabled state and the included button's root visibility follow
        // visibleState.
        if ((dirtyFlags & 0x180L) != 0) {
            this.mboundView0.setEnabled(visibleState);
            this.mboundView1.getRoot().setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.mboundView1.setLoading(buttonLoading);
        }
        // The start label and the orange type are constants, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView1.setLabel(getRoot().getResources().getString(R.string.action_start));
            this.mboundView1.setButtonType("orange");
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.mboundView1.setClickListener(onItemClickListener);
        }
        // Runs the included button's bindings after it has received its loading, label and
        // listener values.
        executeBindingsOn(mboundView1);
    }
}
