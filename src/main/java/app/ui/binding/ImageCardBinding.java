/*
 * Binds a card made of an icon ImageView and a label TextView under a LinearLayout root, passing
 * those views to the IconButtonBinding base. Each variable has its own dirty bit: subtitle 0x1,
 * icon 0x2, click listener 0x4, plus 0x8 for a full refresh. Setters store the value, set their
 * bit, notify observers and request a rebind. executeBindings then clears the bits and updates
 * only the views whose own bit, or the full-refresh bit, was set.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageCardBinding extends IconButtonBinding {

    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public ImageCardBinding(DataBindingComponent bindingComponent, View root) {
        // No ids and no includes are passed, so the three slots (root 0, label 1, icon 2) are
        // found only through the views' binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        this.iconView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifying before the rebind lets observers of the binding see the new icon straight
        // away.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared in one locked step. A setter running meanwhile sets a
            // fresh bit that triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String subtitle = this.subtitle;
        Drawable icon = this.icon;
        View.OnClickListener clickListener = this.clickListener;
        // 0x9 means subtitle or full refresh. After setSubtitle alone the flags are 0x1: 0x9 & 0x1
        // is nonzero so the label updates, while 0xa & 0x1 and 0xc & 0x1 are zero, so the icon and
        // listener are left alone.
        long subtitleFlags = 0x9L & dirtyFlags;
        long listenerFlags = dirtyFlags & 0xcL;
        if ((0xaL & dirtyFlags) != 0L) {
            this.iconView.setImageDrawable(icon);
        }
        if (listenerFlags != 0L) {
            // The listener goes on the root, so a tap anywhere on the card reaches it.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if (subtitleFlags != 0L) {
            // Y receives labelView and the subtitle only when bit 0x1 or 0x8 is set.
            i.i.b.f_2.Y(this.labelView, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone falls in all three masks of executeBindings, so the next pass rewrites
            // icon, listener and subtitle.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Each id is routed through its setter so the dirty bit and notification are kept. Ids 53,
        // 12 and 34 return true and any other returns false. A value of the wrong type throws
        // ClassCastException.
        if (53 == variableId) {
            setSubtitle((String) value);
        } else if (12 == variableId) {
            setIcon((Drawable) value);
        } else {
            if (34 != variableId) {
                return false;
            }
            setClickListener((View.OnClickListener) value);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
