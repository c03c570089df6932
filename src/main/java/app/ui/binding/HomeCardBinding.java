/*
 * Binds a home card whose root RelativeLayout holds a card layout with two included button
 * bindings, firstRow and secondRow, and feeds a card click listener and an expanded flag into
 * them. The setters record bits in dirtyFlags and request a rebind; the two rows are observed as
 * local fields 0 and 1, so their changes also mark this binding dirty. executeBindings pushes the
 * listener, the fixed button types and the loading state into the rows, then runs each row's own
 * bindings in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner forward to
 * both rows, so the parent and its children stay in step.
 */
package app.ui.binding;

import android.view.View;

import co.syvitro.android.wind.q.R;

public class HomeCardBinding extends ClickableCardBinding {

    @SuppressWarnings("deprecation")
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are nine binding entries; entry 1 includes two v_tbbutton layouts whose bindings
        // fill entries 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
                , new String[]{"v_tbbutton", "v_tbbutton"}
                , new int[]{2, 3}
                , new int[]{R.layout.v_tbbutton, R.layout.v_tbbutton});
        // These views are found by resource id rather than by tag and go into entries 4 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgIV, 4);
        sViewsWithIds.put(R.id.logoIV, 5);
        sViewsWithIds.put(R.id.imageIV, 6);
        sViewsWithIds.put(R.id.contentL, 7);
        sViewsWithIds.put(R.id.titleTV, 8);
    }

    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Bits: 0x1 firstRow changed, 0x2 secondRow changed, 0x4 expanded, 0x8 click listener, 0x10
     * everything.
     */
    public long dirtyFlags = -1L;

    public HomeCardBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HomeCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[4]
                , (carbon.widget.ConstraintLayout) bindings[1]
                , (android.widget.ScrollView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (ButtonBinding) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (ButtonBinding) bindings[3]
        );
        this.cardLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes each row a contained binding of this one, so a rebind requested by a row goes
        // through this binding.
        setContainedBinding(this.firstRow);
        setContainedBinding(this.secondRow);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets this binding's own bits to 0x10 and invalidates both rows, so the next pass rewrites
     * the whole card.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        firstRow.invalidateAll();
        secondRow.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or either row has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (firstRow.hasPendingBindings()) {
            return true;
        }
        if (secondRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The value for id 24 is cast and unboxed, so it must be a non-null Boolean; the value for id
     * 34 may be an OnClickListener or null.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        } else if (34 == variableId) {
            setOnCardClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stored in pendingFlag; it reaches only secondRow's loading state.
     */
    @Override
    public void setExpanded(boolean Expanded) {
        this.pendingFlag = Expanded;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setOnCardClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.clickListener = OnCardClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFirstRow((ButtonBinding) object, fieldId);
            case 1:
                return onChangeSecondRow((ButtonBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the row dirty and returns true; any other id returns false, so no
     * rebind follows.
     */
    private boolean onChangeFirstRow(ButtonBinding FirstRow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondRow(ButtonBinding SecondRow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Hands the same lifecycle owner to both rows, so observables inside them follow this
     * binding's owner.
     */
    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstRow.setLifecycleOwner(lifecycleOwner);
        secondRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean expanded = this.pendingFlag;
        android.view.View.OnClickListener onCardClickListener = this.clickListener;

        // 0x18 means the listener changed or a full rebind is due; both rows receive the same
        // listener.
        if ((dirtyFlags & 0x18L) != 0) {
            this.firstRow.setClickListener(onCardClickListener);
            this.secondRow.setClickListener(onCardClickListener);
        }
        // The button types are constants, so they are written only on a full rebind (0x10).
        if ((dirtyFlags & 0x10L) != 0) {
            this.firstRow.setButtonType("outline_white");
            this.secondRow.setButtonType("orange");
        }
        // 0x14 covers the expanded flag and a full rebind; for example, setExpanded(true) sets
        // 0x4, and only secondRow.setLoading(true) runs.
        if ((dirtyFlags & 0x14L) != 0) {
            this.secondRow.setLoading(expanded);
        }
        // The rows run after their inputs are set, so they apply the new values in this same pass;
        // bits 0x1 and 0x2 have no view work of their own here.
        executeBindingsOn(firstRow);
        executeBindingsOn(secondRow);
    }

}
