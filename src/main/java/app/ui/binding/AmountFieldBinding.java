/*
 * Binds an amount button and its label from four variables: enabled, clickListener, selected and
 * text, each kept in a field inherited from ButtonBaseBinding. Each setter stores its value, sets
 * one dirty bit under the object lock, notifies the property id and requests a rebind.
 * executeBindings then snapshots and clears the bits and updates only the views whose inputs
 * changed. Bit 0x10 means a full rebind and is part of every mask that writes to a view, so the
 * first pass sets them all.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;

import co.syvitro.android.wind.q.view.TBButton;

import i.l.DataBindingComponent;

public class AmountFieldBinding extends ButtonBaseBinding {
    /**
     * Dirty bits: 0x1 enabled, 0x2 clickListener, 0x4 selected, 0x8 text, 0x10 full rebind. Bits
     * 0x20 to 0x100 are set only on the local copy inside executeBindings.
     */
    public long mDirtyFlags;

    @NonNull
    public final FrameLayout root;

    public AmountFieldBinding(final DataBindingComponent bindingComponent, final View root) {
        // With no include table and no id table, mapBindings finds all three views by layout tag:
        // slot 0 root, 1 the button, 2 the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private AmountFieldBinding(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        super(bindingComponent, root, 0, (TBButton) mapBindings[1], (TextView) mapBindings[2]);
        // This start value is replaced by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.root = (FrameLayout) mapBindings[0];
        this.root.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        this.labelTV.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    /**
     * Routes a variable id to its field. Id 34 goes through setClickListener, and the other three
     * ids are stored inline with the same lock, notify and rebind steps. Unknown ids return false,
     * so the caller learns the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        if (24 == n) {
            super.enabled = (Boolean) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(24);
            super.requestRebind();
        } else if (34 == n) {
            this.setClickListener((View.OnClickListener) o);
        } else if (5 == n) {
            super.selected = (Boolean) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(5);
            super.requestRebind();
        } else {
            if (11 != n) {
                return false;
            }
            super.text = (String) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            this.notifyPropertyChanged(11);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        super.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Snapshot and clear happen under the lock, so a setter running during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final boolean enabled = super.enabled;
        final View.OnClickListener clickListener = super.clickListener;
        final boolean selected = super.selected;
        final String text = super.text;
        // bits 0x20/0x40 and 0x80/0x100 record which branch of the bound conditions was taken
        boolean notEnabled;
        int visibility;
        // Label visibility follows enabled: false gives 0 (View.VISIBLE), true gives 4
        // (View.INVISIBLE). Without a change to enabled or a full rebind, notEnabled stays false
        // here.
        if ((mDirtyFlags & 0x11L) != 0x0L) {
            notEnabled = !enabled;
            if ((mDirtyFlags & 0x11L) != 0x0L) {
                if (notEnabled) {
                    mDirtyFlags |= 0x100L;
                } else {
                    mDirtyFlags |= 0x80L;
                }
            }
            if (notEnabled) {
                visibility = 0;
            } else {
                visibility = 4;
            }
        } else {
            notEnabled = false;
            visibility = 0;
        }
        boolean labelEnabled;
        if ((mDirtyFlags & 0x15L) != 0x0L) {
            if ((mDirtyFlags & 0x15L) != 0x0L) {
                if (selected) {
                    mDirtyFlags |= 0x40L;
                } else {
                    mDirtyFlags |= 0x20L;
                }
            }
            // The label is enabled only when selected is false. For example, selected true on a
            // full rebind gives labelEnabled false.
            labelEnabled = (mDirtyFlags & 0x14L) != 0x0L && !selected;
        } else {
            labelEnabled = false;
        }
        // When selected changed and is false, notEnabled is recomputed here, so the button check
        // below sees the current enabled value rather than the default false.
        if ((mDirtyFlags & 0x20L) != 0x0L) {
            notEnabled = !enabled;
            if ((mDirtyFlags & 0x11L) != 0x0L) {
                if (notEnabled) {
                    mDirtyFlags |= 0x100L;
                } else {
                    mDirtyFlags |= 0x80L;
                }
            }
        }
        // Worked case: enabled false and selected false give buttonEnabled true. Enabled true or
        // selected true gives false.
        final boolean buttonEnabled = (mDirtyFlags & 0x15L) != 0x0L && !selected && notEnabled;
        if ((0x15L & mDirtyFlags) != 0x0L) {
            this.actionButton.setEnabled(buttonEnabled);
        }
        if ((0x12L & mDirtyFlags) != 0x0L) {
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((0x10L & mDirtyFlags) != 0x0L) {
            this.actionButton.setType("amount");
        }
        if ((0x18L & mDirtyFlags) != 0x0L) {
            // The text variable becomes the label's hint, not its text.
            this.labelTV.setHint(text);
        }
        if ((mDirtyFlags & 0x14L) != 0x0L) {
            this.labelTV.setEnabled(labelEnabled);
        }
        if ((mDirtyFlags & 0x11L) != 0x0L) {
            this.labelTV.setVisibility(visibility);
        }
    }
}
