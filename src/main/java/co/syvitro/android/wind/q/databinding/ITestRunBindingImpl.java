/*
 * Binds a ConstraintLayout-rooted layout to loading, completed, click-listener, subtitle and
 * enabled values, and drives an included button layout held in startB. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object's lock and schedules a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose mask overlaps
 * them. Changes inside startB come back through onFieldChange, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all forward to startB so the two
 * bindings move together.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ITestRunBindingImpl extends ITestRunBinding   {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in all; the root at slot 0 includes the v_tbbutton layout, whose
        // binding fills slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"v_tbbutton"},
            new int[] {3},
            new int[] {co.syvitro.android.wind.q.R.layout.v_tbbutton});
        // These views are found by id rather than by binding tag: dayTitleTV goes to slot 4 and
        // barrier to slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.dayTitleTV, 4);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.barrier, 5);
    }
    /**
     * Set of pending work, starting with every bit set until invalidateAll replaces it with 0x100.
     * Setter bits are 0x1 startB change, 0x2 loading, 0x4 completed, 0x8 click listener, 0x10
     * subtitle, 0x80 enabled, and 0x100 means rebind everything. Higher bits are only set on a
     * local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ITestRunBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ITestRunBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the included startB binding, watched as local field 0; each
        // bindings index cast here must match the slots laid out by sIncludes and sViewsWithIds.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (co.syvitro.android.wind.q.databinding.VTbbuttonBinding) bindings[3]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.completedIV.setTag(null);
        this.dayInfoTV.setTag(null);
        this.rootL.setTag(null);
        // Registers the included binding as a child so its changes reach onFieldChange.
        setContainedBinding(this.startB);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so after this only the full-rebind bit is pending.
                mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated as well, so its own views refresh when
        // executeBindingsOn runs.
        startB.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included button counts too, even when this binding has none of its
        // own.
        if (startB.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its setter and returns false for any id this layout does not
        // declare. The boolean ids unbox the argument, so passing null for one of them throws
        // NullPointerException.
        boolean variableSet = true;
        if (33 == variableId) {
            setLoading((boolean) variable);
        }
        else if (3 == variableId) {
            setCompleted((boolean) variable);
        }
        else if (44 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (56 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (46 == variableId) {
            setPending((boolean) variable);
        }
        else if (63 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setEnabled((boolean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Setters of this shape store the value, OR their own dirty bit under the lock so a concurrent
     * executeBindings does not drop it, notify observers of the property id and then schedule a
     * rebind; repeated calls before the rebind only set the same bit again.
     */
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setCompleted(boolean Completed) {
        this.mCompleted = Completed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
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
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setPending(boolean Pending) {
        this.mPending = Pending;
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included button binding follows the same lifecycle owner.
        startB.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is startB, the only watched field; any other id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeStartB((co.syvitro.android.wind.q.databinding.VTbbuttonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStartB(co.syvitro.android.wind.q.databinding.VTbbuttonBinding StartB, int fieldId) {
        // Field id 0 stands for a change to all of startB's properties; it marks bit 0x1 and
        // returns true so a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so bits set by setters while views are
        // being updated stay for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        boolean completed = mCompleted;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String subtitle = mSubtitle;
        boolean enabled = mEnabled;
        int completedIVVisibility = 0;
        boolean subtitleNull = false;
        int startBVisibility = 0;
        boolean subtitleNullOrCompleted = false;
        int dayInfoTVVisibility = 0;

        // Mask 0x104 covers a completed change or a full rebind; the image is shown only when
        // completed is true and is otherwise removed from layout with GONE.
        if ((dirtyFlags & 0x104L) != 0) {
            if((dirtyFlags & 0x104L) != 0) {
                if(completed) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read Completed ? View.VISIBLE : View.GONE
                completedIVVisibility = ((completed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // Mask 0x114 adds the subtitle bit, because day info visibility depends on both subtitle
        // and completed.
        if ((dirtyFlags & 0x114L) != 0) {
                // read Subtitle == null
                subtitleNull = (subtitle) == (null);
            if((dirtyFlags & 0x114L) != 0) {
                if(subtitleNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            }
        if ((dirtyFlags & 0x180L) != 0) {
            if((dirtyFlags & 0x180L) != 0) {
                if(enabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read Enabled ? View.VISIBLE : View.GONE
                startBVisibility = ((enabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        if ((dirtyFlags & 0x800L) != 0) {
            if((dirtyFlags & 0x104L) != 0) {
                if(completed) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Day info is hidden when the subtitle is null or completed is true, and shown otherwise.
        // Example: subtitle "Day 2" with completed false gives VISIBLE; the same subtitle with
        // completed true, or a null subtitle, gives GONE.
        if ((dirtyFlags & 0x114L) != 0) {
                // read Subtitle == null ? true : Completed
                subtitleNullOrCompleted = ((subtitleNull) ? (true) : (completed));
            if((dirtyFlags & 0x114L) != 0) {
                if(subtitleNullOrCompleted) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read (Subtitle == null ? true : Completed) ? View.GONE : View.VISIBLE
                dayInfoTVVisibility = ((subtitleNullOrCompleted) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Each view is touched only when its mask overlaps the taken flags. Example: after
        // setCompleted(true) alone the flags are 0x4, so completedIV and dayInfoTV visibility
        // update (masks 0x104 and 0x114) but the text (mask 0x110) is left as it was.
        if ((dirtyFlags & 0x104L) != 0) {
            this.completedIV.setVisibility(completedIVVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayInfoTV, subtitle);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            this.dayInfoTV.setVisibility(dayInfoTVVisibility);
        }
        // Enabled drives both the root's enabled state and whether the included button is shown.
        if ((dirtyFlags & 0x180L) != 0) {
            this.rootL.setEnabled(enabled);
            this.startB.getRoot().setVisibility(startBVisibility);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.startB.setLoading(loading);
        }
        // The title text and the "orange" type are applied only on a full rebind, since no setter
        // marks bit 0x100.
        if ((dirtyFlags & 0x100L) != 0) {
            this.startB.setTitle(getRoot().getResources().getString(co.syvitro.android.wind.q.R.string.action_start));
            this.startB.setType("orange");
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.startB.setOnClickListener(onClickListener);
        }
        // Runs the included binding's pending updates after its variables above were set, so it
        // uses this pass's values.
        executeBindingsOn(startB);
    }
}
