/*
 * Binds a button and an edit field to four variables: a click listener, an enabled flag, an
 * enabled-state flag and a hint. Each setter stores its value in an inherited field, sets its own
 * dirty bit (0x1 enabled, 0x2 listener, 0x4 enabled state, 0x8 hint), notifies the property and
 * requests a rebind. invalidateAll sets 0x10, which every view-update mask in executeBindings
 * includes. executeBindings snapshots and clears the bits under the lock, derives the button and
 * input states from the two flags and updates only the views whose inputs changed.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.view.CustomEditText;
import co.syvitro.android.wind.q.view.TBButton;

public class ButtonEditTextBinding extends EditFieldBinding {
    public long mDirtyFlags = -1L;

    public ButtonEditTextBinding(i.l.e bindingComponent, View root) {
        // Two slots with no includes and no id table: slot 0 is the button and slot 1 the edit
        // field, both found by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ButtonEditTextBinding(i.l.e bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is watched, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (TBButton) bindings[0]
                , (CustomEditText) bindings[1]
        );
        this.button.setTag(null);
        this.input.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 34 and 24 set fields directly, while ids 5 and 11 go through the public setters,
        // which do the same bookkeeping. A null for id 5 throws NullPointerException on unboxing,
        // and any other id returns false.
        switch(variableId) {
            case 34 :
                this.mClickListener = (View.OnClickListener) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(34);
                super.requestRebind();
                return true;
            case 5 :
                setEnabledState((Boolean) variable);
                return true;
            case 11 :
                setHint((String) variable);
                return true;
            case 24 :
                this.mEnabled = (Boolean) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(24);
                super.requestRebind();
                return true;
        }
        return false;
    }

    @Override
    public void setEnabledState(boolean EnabledState) {
        this.mEnabledState = EnabledState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setHint(String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released, so a setter running during this pass sets
        // its bit again and schedules another pass.
        boolean enabled = this.mEnabled;
        View.OnClickListener clickListener = this.mClickListener;
        boolean enabledState = this.mEnabledState;
        String hint = this.mHint;
        boolean buttonEnabledInEnabledState = false;
        // bits 0x20..0x100 only record which side of a condition was taken
        long enabledDirty = dirtyFlags & 0x11L;
        boolean notEnabled;
        int inputVisibility;
        // Input visibility follows mEnabled: enabled gives 4 (View.INVISIBLE) and disabled gives 0
        // (View.VISIBLE).
        if (enabledDirty != 0) {
            notEnabled = !enabled;
            if (enabledDirty != 0) {
                if (notEnabled) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if (!notEnabled) {
                inputVisibility = 4;
            } else {
                inputVisibility = 0;
            }
        } else {
            notEnabled = false;
            inputVisibility = 0;
        }
        long buttonDirty = dirtyFlags & 0x15L;
        boolean inputEnabled;
        // Input enabled is the inverse of mEnabledState and is computed when bit 0x4 or 0x10 is
        // set.
        if (buttonDirty != 0) {
            if (buttonDirty != 0) {
                if (enabledState) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                inputEnabled = !enabledState;
            } else {
                inputEnabled = false;
            }
        } else {
            inputEnabled = false;
        }
        // When only the enabled state changed, the first block left notEnabled false, so this
        // block recomputes it from mEnabled whenever enabledState is false. Example: bits 0x4 with
        // enabledState false and enabled false skip the first block, set 0x20 here, and notEnabled
        // becomes true, so the button is enabled.
        if ((dirtyFlags & 0x20L) != 0) {
            notEnabled = !enabled;
            if ((dirtyFlags & 0x11L) != 0) {
                if (notEnabled) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        long buttonDirtyAfter = dirtyFlags & 0x15L;
        // The button is enabled only when both enabledState and enabled are false; with
        // enabledState true the value is false. Example after invalidateAll with enabled true and
        // enabledState false: the button is disabled, the input is enabled, and the input is
        // invisible.
        boolean buttonEnabled = buttonDirtyAfter != 0 ? !enabledState ? notEnabled : buttonEnabledInEnabledState : false;
        if (buttonDirtyAfter != 0) {
            button.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null listener is passed through as given.
            button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            input.setHint(hint);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            input.setEnabled(inputEnabled);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            input.setVisibility(inputVisibility);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies in every view-update mask, so the next pass rewrites all five view
                // properties.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

}
