/*
 * Binds a list row to an icon drawable, a label string and a click listener. Each setter stores
 * its value, sets a bit (0x1 icon, 0x2 text, 0x4 listener) and requests a rebind. executeBindings
 * clears the bits under the lock and updates the image, the label or the row's click target only
 * for the bits that are set. 0x8 stands for a full rebind and is part of every mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemBinding extends IconTextBinding {
    
    /**
     * Only the separator is found by id; slots 0 to 2 are located through layout tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(co.syvitro.android.wind.q.R.id.separatorV, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout container;

    public ListItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange always returns false. Slot 2 is the image, slot 3
        // the separator and slot 1 the label.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.imageView.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 13, 53 and 34 map to the icon, text and listener. These reference casts accept null
        // but throw ClassCastException for a wrong type, and unknown ids return false.
        boolean variableSet = true;
            if (13 == variableId) {
                setIcon((android.graphics.drawable.Drawable) variable);
            }
            else if (53 == variableId) {
                setText((java.lang.String) variable);
            }
            else if (34 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.iconDrawable = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock, so changes made during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable icon = this.iconDrawable;
        int iconViewVISIBLEViewGONE = 0;
        java.lang.String text = this.text;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean iconNull = false;

        // Runs on the icon bit or a full bind. A null drawable hides the image with GONE, so a row
        // without an icon reserves no space for it; a non-null drawable shows it.
        if ((dirtyFlags & 0x9L) != 0) {
                if (icon != null) { iconNull = true; } 
                if((dirtyFlags & 0x9L) != 0) {
                    if(iconNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read icon != null ? View.VISIBLE : View.GONE
                iconViewVISIBLEViewGONE = ((icon != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.imageView.setImageDrawable(icon);
            this.imageView.setVisibility(iconViewVISIBLEViewGONE);
        }
        // Mask 0xc covers a listener change or a full bind. The listener is set on the row
        // container rather than on the image or label.
        if ((dirtyFlags & 0xcL) != 0) {

            this.container.setOnClickListener(clickListener);
        }
        // Mask 0xa covers a text change or a full bind, so a pass that changes only the icon
        // leaves the label untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            i.i.b.f_2.Y(this.labelView, text);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
