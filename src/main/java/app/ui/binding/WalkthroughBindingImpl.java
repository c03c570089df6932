/*
 * Binds a walkthrough screen with a logo, a title, a view pager with a page indicator, a shimmer
 * view and two included button bindings. Its one variable, a click listener, is set on the title,
 * the image and both buttons. A full invalidation also gives the buttons their fixed labels,
 * styles and a cleared loading state. Setters and include changes set dirty bits under the object
 * lock, and executeBindings takes and clears them in one step, applies only the parts whose bits
 * are set, then runs both buttons' own passes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import carbon.widget.ConstraintLayout;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.WrapContentViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class WalkthroughBindingImpl extends ViewPagerLayoutBinding {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // There are eleven slots, and the view in slot 1 hosts two includes of the same button
        // layout, placed in slots 4 and 5.
        INCLUDES = new IncludedLayouts(11);
        INCLUDES.setIncludes(1,
                new String[]{"v_tbbutton", "v_tbbutton"},
                new int[]{4, 5},
                new int[]{R.layout.v_tbbutton, R.layout.v_tbbutton});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.imgv_walkthrough_logo, 6);
        VIEW_IDS.put(R.id.view_pager, 7);
        VIEW_IDS.put(R.id.view_pager_indicator, 8);
        VIEW_IDS.put(R.id.shimmerL, 9);
        VIEW_IDS.put(R.id.fakeVP, 10);
    }

    // bit set of parts that still need a rebind
    public long dirtyFlags = -1;

    public WalkthroughBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 11,
                INCLUDES, VIEW_IDS)
        );
    }

    private WalkthroughBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Two local fields, one per button include, match cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[1]
                , (ViewPager) bindings[10]
                , (TextView) bindings[2]
                , (ImageView) bindings[6]
                , (ImageView) bindings[3]
                , (ButtonBinding) bindings[4]
                , (RelativeLayout) bindings[0]
                , (ShimmerLayout) bindings[9]
                , (ButtonBinding) bindings[5]
                , (WrapContentViewPager) bindings[7]
                , (CirclePageIndicator) bindings[8]
        );
        // These views carried binding tags that mapBindings has already read, so the tags are
        // cleared here.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        setContainedBinding(leftBinding);
        this.dotsLayout.setTag(null);
        setContainedBinding(rightBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the full-rebind bit: executeBindings tests it alone for the fixed button
            // setup, and together with the listener bit in mask 0xc.
            dirtyFlags = 0x8L;
        }
        leftBinding.invalidateAll();
        rightBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The two buttons' pending work also counts, and either one makes this return true.
        if (leftBinding.hasPendingBindings()) {
            return true;
        }
        if (rightBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId,
            Object variable
    ) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 34 is the listener id that is also passed to notifyPropertyChanged, and other ids
            // return false because they are not handled here.
            case 34:
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x4 marks the listener as changed.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        leftBinding.setLifecycleOwner(lifecycleOwner);
        rightBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // Field 0 is the left button and field 1 the right. A whole-binding change (field id 0)
        // sets bit 0x1 or 0x2, which only keeps hasPendingBindings true until the next pass.
        switch (localFieldId) {
            case 0:
                return onChangeLeft(
                        (ButtonBinding) object,
                        fieldId
                );
            case 1:
                return onChangeRight(
                        (ButtonBinding) object,
                        fieldId
                );
        }
        return false;
    }

    private boolean onChangeLeft(
            ButtonBinding Left,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRight(
            ButtonBinding Right,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared in the same locked block, so a setter call after
            // this point is handled by the next pass.
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // The mask 0xc is 0x4 or 0x8. For example, after setClickListener alone the flags are 0x4,
        // so this block runs, but the fixed setup below, which needs 0x8, does not.
        if ((dirtyFlags & 0xcL) != 0) {
            titleView.setOnClickListener(clickListener);
            imageView.setOnClickListener(clickListener);
            this.leftBinding.setClickListener(clickListener);
            this.rightBinding.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full rebind sets these fixed values, so a listener update alone leaves the
            // buttons' labels, styles and loading state as they are.
            leftBinding.setLoading(false);
            this.leftBinding.setLabel(getRoot().getResources().getString(R.string.create_account));
            this.leftBinding.setButtonType("orange");
            this.rightBinding.setLoading(false);
            this.rightBinding.setLabel(getRoot().getResources().getString(R.string.sign_in_lower));
            this.rightBinding.setButtonType("outline_white");
        }
        // Runs each button's pending work now, left then right, after their inputs have been set
        // above.
        executeBindingsOn(leftBinding);
        executeBindingsOn(rightBinding);
    }

}
