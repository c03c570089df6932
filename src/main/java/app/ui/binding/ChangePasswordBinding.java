/*
 * Binds a layout with two text inputs, two icon views, and included toolbar and button layouts to
 * a loading flag and a click listener. The setters record dirty bits 0x4 and 0x8. Changes from the
 * two included bindings set 0x1 and 0x2, and invalidateAll sets 0x10 and also invalidates both
 * included bindings. executeBindings applies the values to its own views and to the included
 * bindings, then executes those bindings itself, so one pass updates everything. The lifecycle
 * owner and pending-work checks are passed down to the included bindings too.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.CustomEditText;

public class ChangePasswordBinding extends PasswordFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots. Layout slot 0 includes the toolbar into binding slot 6, and
        // layout slot 1 includes the button into slot 7. Slots 8 to 10 come from the id table
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"l_toolbar"},
            new int[] {6},
            new int[] {R.layout.l_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"l_button"},
            new int[] {7},
            new int[] {R.layout.l_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.infoTV, 8);
        sViewsWithIds.put(R.id.passwordL, 9);
        sViewsWithIds.put(R.id.newPasswordL, 10);
    }
    public final RelativeLayout toolbarLayout;
    public final PercentRelativeLayout passwordLayout;

    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (TextView) bindings[8]
            , (ItemActionBinding) bindings[7]
            , (CustomEditText) bindings[4]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[10]
            , (CustomEditText) bindings[2]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[9]
            , (ToolbarBinding) bindings[6]
            );
        // Marking an included binding as contained routes any rebind it requests to this binding,
        // so it runs inside this binding's pass.
        setContainedBinding(this.buttonBinding);
        this.toolbarLayout = (RelativeLayout) bindings[0];
        this.toolbarLayout.setTag(null);
        this.passwordLayout = (PercentRelativeLayout) bindings[1];
        this.passwordLayout.setTag(null);
        this.newPasswordInput.setTag(null);
        this.newPasswordIcon.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordIcon.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated too, so their full passes run inside this
        // binding's next executeBindings.
        toolbarBinding.invalidateAll();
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
        // Pending work in either included binding counts as pending here, because this binding's
        // pass is what executes them.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (buttonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. For id 24, a null value throws on unboxing, while a null
        // listener for id 34 is accepted.
        if (24 == variableId) {
            setLoading((boolean) variable);
        }
        else if (34 == variableId) {
            setClickListener((View.OnClickListener) variable);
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeButtonBinding((ItemActionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        // Only a whole-object change (BR._all) is recorded. Any other field id returns false and
        // leaves the bits unchanged.
        if (fieldId == co.syvitro.android.wind.q.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonBinding(ItemActionBinding ButtonBinding, int fieldId) {
        if (fieldId == co.syvitro.android.wind.q.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        buttonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bits 0x1 and 0x2 match no mask below. The included bindings are executed at the end of
        // every pass anyway.
        boolean loading = this.mLoading;
        boolean loadingInverse = false;
        View.OnClickListener clickListener = this.mClickListener;

        // Example: setLoading(true) sets 0x4, so this block and the next one run. The button
        // binding is marked selected and both inputs are disabled until loading is set back to
        // false.
        if ((dirtyFlags & 0x14L) != 0) {
                loadingInverse = !loading;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.buttonBinding.setSelected(loading);
            this.newPasswordInput.setEnabled(loadingInverse);
            this.passwordInput.setEnabled(loadingInverse);
        }
        // One listener is shared by the button binding and both icon views.
        if ((dirtyFlags & 0x18L) != 0) {
            this.buttonBinding.setOnClickListener(clickListener);
            this.newPasswordIcon.setOnClickListener(clickListener);
            this.passwordIcon.setOnClickListener(clickListener);
        }
        // This runs only on a full rebind. The button title and the toolbar text are read from
        // string resources, and the subtitle is the literal string passed as is.
        if ((dirtyFlags & 0x10L) != 0) {
            this.buttonBinding.setTitle(getRoot().getResources().getString(R.string.change));
            this.buttonBinding.setSubtitle("orange");
            this.toolbarBinding.setText(getRoot().getResources().getString(R.string.settings_change_password));
        }
        // This runs after all the values above are set, so the included bindings apply them in
        // this same pass instead of waiting for another one.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.buttonBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
