/*
 * Binds a screen made of a toolbar include above a web view to one string variable. setUrl stores
 * the string and sets bit 0x2. executeBindings then passes the string to the toolbar include as
 * its text and runs that include's bindings. The web view is only held as a field here and is
 * given nothing by this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WebViewBinding2 extends WebViewBinding {
    
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    
    public static final SparseIntArray VIEW_IDS;
    static {
        // 3 slots: the container (slot 0) includes the toolbar bound in slot 1, and the web view
        // is found by id in slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[] {"l_toolbar"}, new int[] {1}, new int[] {co.syvitro.android.wind.q.R.layout.l_toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(co.syvitro.android.wind.q.R.id.webview, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout container;

    public WebViewBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private WebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar include, as id 0.
        super(bindingComponent, root, 1
            , (app.ui.binding.ToolbarBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; together with 0x2 it forms the 0x6 mask that sets
                // the toolbar text.
                mDirtyFlags = 0x4L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 53 takes a String. Null is accepted, a wrong type throws ClassCastException, and
            // other ids return false.
            if (53 == variableId) {
                setUrl((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setUrl(@Nullable java.lang.String Url) {
        this.url = Url;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarInclude((app.ui.binding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarInclude(app.ui.binding.ToolbarBinding ToolbarInclude, int fieldId) {
        // 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0x6 mask, so a toolbar change does not reset the
                    // text; it only lets hasPendingBindings report work.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags under the lock keeps any change made during this pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String url = this.url;
        // For example, setUrl("x") sets 0x2, 0x2 & 0x6 is nonzero, and the toolbar text becomes
        // "x". A pass with only 0x1 set skips this block.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarInclude.setText(url);
        }
        // The include runs after its text was set, so its pending bindings, including the new
        // text, run in this same pass.
        executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
