/*
 * Wraps an included v_tbbutton binding and forwards this binding's title, subtitle, click listener
 * and two flags to it. Each setter stores its value, sets one dirty bit, notifies its property id
 * and requests a rebind. executeBindings masks the bits so only changed values reach the child,
 * then flushes the child in the same pass. invalidateAll sets the full-rebind bit and invalidates
 * the child too.
 */
package app.ui.binding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import carbon.widget.ConstraintLayout;

import co.syvitro.android.wind.q.R;

public class TbButtonBinding extends ItemActionBinding {
    /**
     * Two slots: view 0, the root, hosts the v_tbbutton include stored in slot 1.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(2);
    /**
     * Bits: 1 setSelected, 2 title, 4 subtitle, 8 click listener, 16 setChecked, 32 full rebind.
     * The field holds -1 until the constructor's invalidateAll sets it to 32.
     */
    public long dirtyFlags = -1;
    public final ButtonBinding tbButtonBinding;

    static {
        includedLayouts.setIncludes(0, new String[]{"v_tbbutton"}, new int[]{1}, new int[]{R.layout.v_tbbutton});
    }

    public TbButtonBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, includedLayouts, null));
    }

    private TbButtonBinding(DataBindingComponent component, View root, Object[] data) {
        // Passes no observed local fields, so onFieldChange never hears about the child binding.
        super(component, root, 0, (ConstraintLayout) data[0]);
        this.tbButtonBinding = (ButtonBinding) data[1];
        setContainedBinding(this.tbButtonBinding);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setChecked(boolean checked) {
        // setChecked writes the selected field and bit 16; executeBindings sends that field to the
        // child's setDisabled.
        this.selected = checked;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        // setSelected writes the checked field and bit 1; executeBindings sends that field to the
        // child's setLoading.
        this.checked = selected;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean loading;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        loading = this.checked;
        String title = this.title;
        String subtitle = this.subtitle;
        OnClickListener clickListener = this.clickListener;
        boolean disabled = this.selected;
        // Each mask pairs one setter's bit with 32. Example: setTitle("Pay") alone leaves bits 2,
        // so only 2 & 34 is nonzero and only setLabel runs before the child flush.
        long j = dirtyFlags & 34;
        long j2 = dirtyFlags & 36;
        long j3 = dirtyFlags & 40;
        long j4 = dirtyFlags & 48;
        if ((dirtyFlags & 33) != 0) {
            this.tbButtonBinding.setLoading(loading);
        }
        if (j4 != 0) {
            this.tbButtonBinding.setDisabled(disabled);
        }
        if (j3 != 0) {
            this.tbButtonBinding.setClickListener(clickListener);
        }
        if (j != 0) {
            this.tbButtonBinding.setLabel(title);
        }
        if (j2 != 0) {
            // The subtitle string becomes the child's button type.
            this.tbButtonBinding.setButtonType(subtitle);
        }
        ViewDataBinding.executeBindingsOn(this.tbButtonBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending when either this binding's own bits or the child's are set.
        return this.tbButtonBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        this.tbButtonBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.tbButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (24 == variableId) {
            setSelected(((Boolean) variable).booleanValue());
        } else if (53 == variableId) {
            setTitle((String) variable);
        } else if (57 == variableId) {
            setSubtitle((String) variable);
        } else if (34 == variableId) {
            setClickListener((OnClickListener) variable);
        } else if (5 != variableId) {
            return false;
        } else {
            setChecked(((Boolean) variable).booleanValue());
        }
        return true;
    }
}
