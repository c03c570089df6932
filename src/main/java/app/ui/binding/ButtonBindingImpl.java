/*
 * Binds a button's six inputs to its views in two phases: each setter stores its value and sets a
 * dirty bit, and executeBindings later turns the accumulated bits into view updates. Setters and
 * setVariable may be called in any order and any number of times before a pass, because
 * executeBindings takes and clears mDirtyFlags under the same lock the setters use. While loading,
 * the icon and label are hidden and the progress wheel shows, and loading or disabled leaves the
 * button neither enabled nor clickable.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import co.syvitro.android.wind.q.view.ProgressWheel;
import co.syvitro.android.wind.q.view.TBButton;

public class ButtonBindingImpl extends ButtonBinding {

    /**
     * Bit set of changed inputs: 0x1 loading, 0x2 icon, 0x4 click listener, 0x8 disabled, 0x10
     * label, 0x20 button type and 0x40 everything. The constructor's invalidateAll replaces the
     * initial -1 with 0x40.
     */
    public long mDirtyFlags = -1;

    public ButtonBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views from root. As the private constructor casts them, bindings[0] is the
        // button, [1] the label, [2] the icon and [3] the progress wheel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TBButton) bindings[0]
                , (ImageView) bindings[2]
                , (ProgressWheel) bindings[3]
                , (TextView) bindings[1]
        );
        // The views' tags are cleared once mapping has used them, and invalidateAll then schedules
        // a first full pass so every view reflects the initial field values.
        this.button.setTag(null);
        this.iconView.setTag(null);
        this.progressWheel.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the value and sets bit 0x8 under the lock shared with executeBindings. It then
     * notifies property 5, the id setVariable routes here, and schedules a rebind, so the views
     * change only when that pass runs.
     */
    @Override
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 0x2, property 13. The next pass replaces the drawable and, when not loading, chooses
     * between icon and label.
     */
    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Bit 0x1, property 24. This bit is in the most masks: it affects enabled state, clickability,
     * icon and label visibility, and progress wheel visibility.
     */
    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Bit 0x4, property 34. The pass reapplies the listener and setClickable. setEnabled is not
     * called for this bit, because its mask 0x49 does not include 0x4.
     */
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Bit 0x10, property 53. Only the label text is rebound.
     */
    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Bit 0x20, property 57. Only button.setType runs for this change.
     */
    @Override
    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int localVariableId, @Nullable Object object) {
        boolean isVarSet = true;
        switch (localVariableId) {
            case 53:
                setLabel((String) object);
                break;
            case 13:
                setIcon((Drawable) object);
                break;
            case 34:
                setClickListener((View.OnClickListener) object);
                break;
            case 57:
                setButtonType((String) object);
                break;
            case 5:
                setDisabled((boolean) object);
                break;
            case 24:
                setLoading((boolean) object);
                break;
            default:
                isVarSet = false;
                break;
        }
        return isVarSet;
    }

    @Override
    public void executeBindings() {
        // Reading and clearing the bits together means a setter called during the pass marks the
        // next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the rest of the pass works from one snapshot.
        boolean loading = this.loading;
        Drawable icon = this.icon;
        View.OnClickListener clickListener = this.clickListener;
        boolean disabled = this.disabled;
        String label = this.label;
        String buttonType = this.buttonType;

        // while loading, the progress wheel replaces icon and label
        long loadingFlags = dirtyFlags & 0x43L;
        boolean notLoading;
        int progressWheelVisibility;
        // This runs when loading, icon or everything changed. It computes notLoading and records
        // helper bits: 0x1000 and 0x40000 when not loading, 0x800 and 0x20000 when loading. For
        // example, after invalidateAll with loading false, 0x1000, 0x40000 and 0x4000 are added
        // and the wheel gets 4 (INVISIBLE). With loading true it gets 0 (VISIBLE).
        if (loadingFlags != 0) {
            notLoading = !loading;
            if (loadingFlags != 0) {
                if (notLoading) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x20000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (notLoading) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0 && notLoading) {
                progressWheelVisibility = 4;
            } else {
                progressWheelVisibility = 0;
            }
        } else {
            // Neither loading nor icon changed, so notLoading stays false unless the 0x8000 block
            // below recomputes it.
            notLoading = false;
            progressWheelVisibility = 0;
        }

        long disabledFlags = dirtyFlags & 0x4dL;
        boolean labelEnabled;
        // This runs for a loading, listener, disabled or full change. It records 0x8000 when not
        // disabled and 0x10000 when disabled. The label's enabled state is computed only for a
        // disabled or full change, and is true exactly when not disabled.
        if (disabledFlags != 0) {
            if (disabledFlags != 0) {
                if (disabled) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x48L) != 0) {
                labelEnabled = !disabled;
            } else {
                labelEnabled = false;
            }
        } else {
            labelEnabled = false;
        }

        boolean showLabel = true;
        // 0x8000 means not disabled with an input from the 0x4d group dirty. notLoading is
        // recomputed here so that a lone listener or disabled change, which skipped the loading
        // block, still sees the real loading state.
        if ((dirtyFlags & 0x8000L) != 0) {
            notLoading = !loading;
            if ((dirtyFlags & 0x43L) != 0) {
                if (notLoading) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x20000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (notLoading) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }

        boolean buttonEnabled;
        // Enabled only when not disabled and not loading. For example, disabled false with loading
        // true gives false.
        if ((dirtyFlags & 0x4dL) != 0 && !disabled) {
            buttonEnabled = notLoading;
        } else {
            buttonEnabled = false;
        }

        // the icon shows when one is set, the label otherwise
        boolean showIcon;
        // 0x1000 or 0x40000 is present only when the loading block ran with notLoading true. The
        // icon shows if one is set, and the label stays shown only when no icon is set. Otherwise
        // both start hidden.
        if ((dirtyFlags & 0x41000L) != 0) {
            showIcon = (dirtyFlags & 0x1000L) != 0 && icon != null;
            if ((dirtyFlags & 0x40000L) == 0 || icon != null) {
                showLabel = false;
            }
        } else {
            showIcon = false;
            showLabel = false;
        }

        long visibilityFlags = dirtyFlags & 0x43L;
        int iconVisibility;
        int labelVisibility;
        if (visibilityFlags != 0) {
            // Loading overrides the choice above. For example, loading true with an icon set still
            // gives both icon and label 4 (INVISIBLE).
            if (!notLoading) {
                showIcon = false;
            }
            if (!notLoading) {
                showLabel = false;
            }
            if (visibilityFlags != 0) {
                dirtyFlags |= showIcon ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x43L) != 0) {
                dirtyFlags |= showLabel ? 0x400L : 0x200L;
            }
            iconVisibility = showIcon ? 0 : 4;
            labelVisibility = showLabel ? 0 : 4;
        } else {
            iconVisibility = 0;
            labelVisibility = 0;
        }

        // Each write below is gated by the bits of the inputs it depends on. A pass after only
        // setLabel, with bits 0x10, touches just the label text.
        if ((0x49L & dirtyFlags) != 0) {
            button.setEnabled(buttonEnabled);
        }
        if ((0x60L & dirtyFlags) != 0) {
            button.setType(buttonType);
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            button.setOnClickListener(clickListener);
            button.setClickable(buttonEnabled);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            iconView.setVisibility(iconVisibility);
            labelView.setVisibility(labelVisibility);
        }
        if ((0x42L & dirtyFlags) != 0) {
            iconView.setImageDrawable(icon);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            progressWheel.setVisibility(progressWheelVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            labelView.setEnabled(labelEnabled);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // binds the label text
            i.i.b.f_2.Y(labelView, label);
        }
    }
}
