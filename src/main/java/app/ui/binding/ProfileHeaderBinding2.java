/*
 * Concrete binding for a profile header that shows a user's title and subtitle and drives two
 * included button layouts labelled cancel and switch account. The setters for loading, click
 * listener and user store the value, set a dirty bit and request a rebind. executeBindings then
 * pushes only the dirty values into the text views and the two child bindings, and afterwards runs
 * the children's own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all fan out
 * to both children, so the header and its buttons stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;

import co.syvitro.android.wind.common.model.User;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.AnimatedTextView;
import lib.binding.DataBindingComponent2;
import lib.core.adapter.TextBindingAdapter;
import lib.lifecycle.LifecycleOwner;

public class ProfileHeaderBinding2 extends DashboardBinding3 {




    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewIds;
    static {
        // There are twelve binding slots in all. Slot 1, the ConstraintLayout, contains two
        // includes of v_tbbutton whose bindings land in slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
                1, new String[]{"v_tbbutton", "v_tbbutton"},
                new int[]{4, 5}, new int[]{R.layout.v_tbbutton, R.layout.v_tbbutton});

        // Views without binding expressions are found by id and placed in slots 6 to 11.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.fakeL, 6);
        sViewIds.put(R.id.toolbar, 7);
        sViewIds.put(R.id.thumbIV, 8);
        sViewIds.put(R.id.bgL, 9);
        sViewIds.put(R.id.titleTV, 10);
        sViewIds.put(R.id.profilePicIV, 11);
    }

    // views
    public final RelativeLayout rootLayout;

    // data
    public long dirtyFlags;

    public ProfileHeaderBinding2(DataBindingComponent2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewIds));
    }

    // bindings: the views and included layouts mapped by index
    private ProfileHeaderBinding2(DataBindingComponent2 bindingComponent, View root, Object[] bindings) {
        // Two local fields, which onFieldChange handles as ids 0 and 1, each holding a
        // ButtonBinding.
        super(bindingComponent, root, 2,
                (RelativeLayout) bindings[9],
                (ConstraintLayout) bindings[1],
                (RelativeLayout) bindings[6],
                (AnimatedTextView) bindings[3],
                (ButtonBinding) bindings[4],
                (ImageView) bindings[11],
                (ImageView) bindings[8],
                (AnimatedTextView) bindings[10],
                (Toolbar) bindings[7],
                (AnimatedTextView) bindings[2],
                (ButtonBinding) bindings[5]
        );
        // Dirty bits: 1 header child changed, 2 footer child changed, 4 loading, 8 click listener,
        // 16 user, 32 full refresh. Bits 64 to 512 are set only inside executeBindings for the
        // user branch.
        this.dirtyFlags = -1L;
        this.contentLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        setContainedBinding(this.headerBinding);
        this.titleText.setTag(null);
        setContainedBinding(this.footerBinding);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        // The children are invalidated too, so a full refresh also redraws the included buttons.
        this.headerBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean dirty = false;
        switch (localFieldId) {
            case 0:
                ButtonBinding headerBinding = (ButtonBinding) object;
                // Only fieldId 0 sets the matching bit, 1 for the header child or 2 for the footer
                // child. Any other field id leaves the flags alone and returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    dirty = true;
                }
                return dirty;
            case 1:
                ButtonBinding footerBinding = (ButtonBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    dirty = true;
                }
                return dirty;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner as this binding.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 24:
                // The cast unboxes a Boolean, so a null value for id 24 throws a
                // NullPointerException.
                setLoading((Boolean) variable);
                break;
            case 34:
                setClickListener((View.OnClickListener) variable);
                break;
            case 58:
                setUser((User) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setUser(User user) {
        this.user = user;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean loading = this.loading;
        View.OnClickListener clickListener = this.clickListener;
        User user = this.user;
        String userTitle = null;
        String userSubtitle = null;
        // Mask 48 means user or full refresh. userNull is true only when one of those bits is set
        // and no user is present.
        boolean userNull = (dirtyFlags & 48L) != 0 && user == null;

        // the user's title and subtitle are only read when a user is set
        if ((dirtyFlags & 48L) != 0) {
            // Example: setUser(null) leaves flag 16. Since 16 & 48 is non-zero and the user is
            // null, 128 and 512 are added, both strings stay null, and both text views are set to
            // null.
            if (userNull) {
                // These branch bits live only in the local copy for this pass, because the field
                // was already cleared above.
                dirtyFlags |= 128L | 512L;
            } else {
                dirtyFlags |= 64L | 256L;
            }
        }
        if ((dirtyFlags & 256L) != 0 && user != null) {
            userSubtitle = user.getSubtitle();
        }
        if ((dirtyFlags & 64L) != 0 && user != null) {
            userTitle = user.getTitle();
        }
        if ((dirtyFlags & 48L) != 0) {
            userSubtitle = userNull ? null : userSubtitle;
            userTitle = userNull ? null : userTitle;
        }
        if ((dirtyFlags & 48L) != 0) {
            // The subtitle goes to nameView and the title goes to titleText.
            TextBindingAdapter.setText(this.nameView, userSubtitle);
            TextBindingAdapter.setText(this.titleText, userTitle);
        }

        if ((dirtyFlags & 36L) != 0) {
            // Mask 36 means loading or full refresh. While loading, the header button shows its
            // loading state and the footer button is disabled.
            this.headerBinding.setLoading(loading);
            this.footerBinding.setDisabled(loading);
        }
        // Mask 40 means click listener or full refresh, and both buttons receive the same
        // listener.
        if ((dirtyFlags & 40L) != 0) {
            this.headerBinding.setClickListener(clickListener);
            this.footerBinding.setClickListener(clickListener);
        }
        // The labels and button types are constant, so they are written only on a full refresh and
        // not on later setter calls.
        if ((dirtyFlags & 32L) != 0) {
            String text2 = getRoot().getResources().getString(R.string.cancel);
            this.headerBinding.setLabel(text2);
            this.headerBinding.setButtonType("outline_blue");
            String text = getRoot().getResources().getString(R.string.switch_account);
            this.footerBinding.setLabel(text);
            this.footerBinding.setButtonType("orange");
        }
        // The children run after the values above have been pushed into them, so they render the
        // new state in this same pass.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.footerBinding);
    }
}
