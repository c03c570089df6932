/*
 * Connects a row title and a click listener to the inflated row views and to an included button
 * layout. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits under the lock, applies only the parts whose bits
 * are set, and finally runs the button binding's own pending work. The included button binding is
 * observed as local field 0, so its changes set bit 0x1 here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.syvitro.android.wind.q.R;

public class ButtonRowsBindingImpl extends ButtonRowsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root container, includes l_button, and that layout's binding is placed in
        // slot 2 of the four-slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0, new String[] {"l_button"}, new int[] {2}, new int[] {R.layout.l_button});
        sViewsWithIds = new SparseIntArray();
        // rowsContainer is found by its id rather than by a binding tag, so this map gives it slot
        // 3.
        sViewsWithIds.put(R.id.rowsContainer, 3);
    }
    /**
     * Bits: 0x1 button binding changed, 0x2 row title, 0x10 click listener, 0x20 full refresh. The
     * starting value is overwritten by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public ButtonRowsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ButtonRowsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, which onFieldChange handles as id 0
        // for the button binding.
        super(bindingComponent, root, 1
            , (ButtonLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (carbon.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Registers the included binding so that its changes arrive through onFieldChange with
        // local field id 0.
        setContainedBinding(this.buttonBinding);
        // Clears the tags that mapBindings used to locate these views.
        this.titleText.setTag(null);
        this.buttonContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing into them. 0x20 alone is enough because
                // every mask in executeBindings (0x30, 0x20, 0x22) contains it.
                mDirtyFlags = 0x20L;
        }
        // The child binding is invalidated too, so its next pass reapplies all of its own values.
        buttonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 6 is the id that setRowTitle notifies, and 34 is the one setClickListener
            // notifies. Ids 53 and 40 are reported as set, but their value is only cast to String
            // and stored nowhere, so no view changes.
            if (6 == variableId) {
                setRowTitle((android.text.SpannableString) variable);
            }
            else if (53 == variableId) {
                java.lang.String subtitle = (java.lang.String) variable;
            }
            else if (40 == variableId) {
                java.lang.String title = (java.lang.String) variable;
            }
            else if (34 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the title first and then sets bit 0x2 under the lock. executeBindings reads mRowTitle
     * after taking the flags, so the stored title is what gets applied.
     */
    @Override
    public void setRowTitle(android.text.SpannableString rowTitle) {
        this.mRowTitle = rowTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
		public void setClickListener(android.view.View.OnClickListener ClickListener) {
            this.clickListener = ClickListener;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        }

    /**
     * Passes the owner down so the included button binding observes with the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonBinding((ButtonLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the child counts as a change. Any other id sets no bit and returns
     * false.
     */
    private boolean onChangeButtonBinding(ButtonLayoutBinding ButtonBinding, int fieldId) {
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
        // Reads and zeroes the flags in one locked step. A setter called while bindings run
        // therefore sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString rowTitle = this.mRowTitle;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // 0x30 means the listener changed or a full refresh is pending. For example, after only
        // setClickListener the flags are 0x10; 0x10 & 0x30 is nonzero, so the listener goes to the
        // button binding.
        if ((dirtyFlags & 0x30L) != 0) {
            this.buttonBinding.setClickListener(clickListener);
        }
        // The button receives its fixed style string only on a full refresh (0x20), because the
        // style depends on no variable.
        if ((dirtyFlags & 0x20L) != 0) {
            this.buttonBinding.setButtonType("orange");
        }
        // 0x22 matches a title change or a full refresh; either one passes the current title,
        // possibly null, along with titleText.
        if ((dirtyFlags & 0x22L) != 0) {
            i.i.b.f_2.Y(this.titleText, rowTitle);
        }
        // Runs last so the child applies in this same pass what was handed to it above, since its
        // setters only queue work.
        executeBindingsOn(buttonBinding);
    }

    // Not bound in this layout.
    @Override
    public void setSubtitle(java.lang.String subtitle) {
    }
}
