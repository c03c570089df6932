/*
 * Binds the dashboard layout to a click listener and three integer values, and nests an
 * account-picker binding. Each setter stores its value, sets one bit in mDirtyFlags, notifies
 * observers and requests a rebind. executeBindings then takes and clears those bits under the lock
 * and updates only the views whose bits are set. invalidateAll marks everything dirty and also
 * invalidates the include. Every pass ends by running the include's own bindings, so values pushed
 * into it earlier in the pass apply in that same pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.common.model.WError;

public class DashboardBinding extends RefreshListBinding {
    
    /**
     * Slot layout for mapBindings: the view in slot 0 contains the l_account_picker layout, whose
     * binding is stored in slot 8. The array has 12 slots in total.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    
    /**
     * Views that carry no binding tag are found by id and placed in slots 9 to 11 of the bindings
     * array.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(0, new String[] {"l_account_picker"}, new int[] {8}, new int[] {co.syvitro.android.wind.q.R.layout.l_account_picker});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(co.syvitro.android.wind.q.R.id.toolbar, 9);
        VIEW_IDS.put(co.syvitro.android.wind.q.R.id.refresh_layout, 10);
        VIEW_IDS.put(co.syvitro.android.wind.q.R.id.dashboardRV, 11);
    }

    /**
     * mapBindings walks the root view once and fills a 12-slot array. The private constructor then
     * casts that array slot by slot into typed fields.
     */
    public DashboardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private DashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed local fields. Only the header include is
        // observed, as local field 0 in onFieldChange. Slots 1 to 7 are the views located through
        // their layout tags.
        super(bindingComponent, root, 1
            , (app.ui.binding.PagerHeaderBinding) bindings[8]
            , (carbon.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (co.syvitro.android.wind.q.view.refresh.PowerRefreshLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (carbon.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Registering the include as contained is what lets its property changes reach
        // onFieldChange with local field id 0.
        setContainedBinding(this.headerInclude);
        // Clears the tags that mapBindings used to locate these views.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.coordinator.setTag(null);
        this.emptyIcon.setTag(null);
        this.errorIcon.setTag(null);
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Starts with a full bind. The field initializer has already set every bit, and
        // invalidateAll narrows that to 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 replaces all other bits. Every mask in executeBindings (0x42, 0x44, 0x48,
                // 0x50) contains 0x40, so the next pass rewrites every bound view.
                mDirtyFlags = 0x40L;
        }
        // The include keeps its own flags, so it needs its own full invalidation.
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include is checked outside this object's lock and reports its own pending work.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by id: 34 is the listener, 43 the icon value, 42 the subtitle value, 17 the
        // title value and 9 the error. Any other id returns false. For 43, 42 and 17 the value is
        // unboxed, so null throws NullPointerException and a non-Integer throws
        // ClassCastException.
        boolean variableSet = true;
            if (34 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else if (43 == variableId) {
                setIconRes((int) variable);
            }
            else if (42 == variableId) {
                setSubtitleRes((int) variable);
            }
            else if (17 == variableId) {
                setTitleRes((int) variable);
            }
            else if (9 == variableId) {
                // the error variable is not bound to any view, only its type is checked
                WError error = (WError) variable;
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Every setter follows the same pattern: store the value, set its bit under the lock,
        // notify its property id, then request a rebind. The bits are 0x2 for the listener, 0x4
        // for the icon, 0x8 for the subtitle and 0x10 for the title.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setIconRes(int IconRes) {
        // The icon value is kept in the field named state, and executeBindings reads it back from
        // there.
        this.state = IconRes;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setSubtitleRes(int SubtitleRes) {
        // Kept in offset and read back as subtitleRes in executeBindings.
        this.offset = SubtitleRes;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setTitleRes(int TitleRes) {
        // Kept in progress and read back as titleRes in executeBindings.
        this.progress = TitleRes;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include is given the same lifecycle owner as this binding.
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderInclude((app.ui.binding.PagerHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderInclude(app.ui.binding.PagerHeaderBinding HeaderInclude, int fieldId) {
        // 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 makes hasPendingBindings true. No mask in executeBindings tests it,
                    // so on its own it only leads to the include's bindings running at the end of
                    // the pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A setter called while views are being
        // updated therefore sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read once into a local, so the whole pass works from one snapshot.
        android.view.View.OnClickListener clickListener = this.clickListener;
        int iconRes = this.state;
        int subtitleRes = this.offset;
        int titleRes = this.progress;
        java.lang.String stringOfSubtitleRes = null;
        int iconResBooleanViewVISIBLEViewGONE = 0;
        boolean isTitleResGreaterThanZero = false;
        int titleResBooleanViewVISIBLEViewGONE = 0;
        boolean subtitleResGreaterThanZero = false;
        int subtitleResBooleanViewVISIBLEViewGONE = 0;
        java.lang.String stringOfTitleRes = null;
        boolean iconResGreaterThanZero = false;

        // Runs on the icon bit or a full bind. A positive value shows errorIcon and zero or a
        // negative value hides it with GONE; for example, setIconRes(5) gives VISIBLE and
        // setIconRes(0) gives GONE.
        if ((dirtyFlags & 0x44L) != 0) {
                if (iconRes > 0) { iconResGreaterThanZero = true; } 
                if((dirtyFlags & 0x44L) != 0) {
                    if(iconResGreaterThanZero) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read iconRes > 0 ? View.VISIBLE : View.GONE
                iconResBooleanViewVISIBLEViewGONE = ((iconRes) > (0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The subtitle value becomes decimal text (7 becomes "7"), and its sign sets visibility.
        // Both results are applied to titleText and emptyIcon in the 0x48 block below.
        if ((dirtyFlags & 0x48L) != 0) {
                if (subtitleRes > 0) { subtitleResGreaterThanZero = true; } 
                if((dirtyFlags & 0x48L) != 0) {
                    if(subtitleResGreaterThanZero) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read Integer.toString(subtitleRes)
                stringOfSubtitleRes = java.lang.Integer.toString(subtitleRes);
                // read subtitleRes > 0 ? View.VISIBLE : View.GONE
                subtitleResBooleanViewVISIBLEViewGONE = ((subtitleRes) > (0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The title value's decimal text and visibility go to subtitleText in the 0x50 block
        // below. For example, 3 shows "3" and -1 hides the view.
        if ((dirtyFlags & 0x50L) != 0) {
                if (titleRes > 0) { isTitleResGreaterThanZero = true; } 
                if((dirtyFlags & 0x50L) != 0) {
                    if(isTitleResGreaterThanZero) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read Integer.toString(titleRes)
                stringOfTitleRes = java.lang.Integer.toString(titleRes);
                // read titleRes > 0 ? View.VISIBLE : View.GONE
                titleResBooleanViewVISIBLEViewGONE = ((titleRes) > (0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // One listener is shared by the include and five icon views, so it can tell clicks apart
        // only by the View passed to onClick.
        if ((dirtyFlags & 0x42L) != 0) {

            this.headerInclude.setClickListener(clickListener);
            this.leftIcon.setOnClickListener(clickListener);
            this.rightIcon.setOnClickListener(clickListener);
            this.emptyIcon.setOnClickListener(clickListener);
            this.errorIcon.setOnClickListener(clickListener);
            this.iconView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.emptyIcon.setVisibility(subtitleResBooleanViewVISIBLEViewGONE);
            i.i.b.f_2.Y(this.titleText, stringOfSubtitleRes);
            this.titleText.setVisibility(subtitleResBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.errorIcon.setVisibility(iconResBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            i.i.b.f_2.Y(this.subtitleText, stringOfTitleRes);
            this.subtitleText.setVisibility(titleResBooleanViewVISIBLEViewGONE);
        }
        // Runs last so that the listener set on the include above is applied in this same pass.
        executeBindingsOn(headerInclude);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
