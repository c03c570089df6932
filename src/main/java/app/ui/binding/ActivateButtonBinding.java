/*
 * Binds a layout of a root layout, two text views, a plain view and a button to four variables:
 * two strings, a click listener and a boolean. Each setter stores its value, sets one dirty bit
 * and requests a rebind. executeBindings then takes and clears the bits under the lock and writes
 * only the views whose bits are set. The constructor maps the views, clears their tags and calls
 * invalidateAll, so the first pass carries the full-rebind bit 0x10 and writes every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import carbon.widget.RelativeLayout;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.TBButton;

public class ActivateButtonBinding extends ButtonBinding2 {

    /**
     * Maps view resource ids to their slots in the five-entry bindings array. Slots 0 to 2 are not
     * listed here; they are the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sepV, 3);
        sViewsWithIds.put(R.id.activateTV, 4);
    }
    @NonNull
    public final RelativeLayout activateLayout;

    public ActivateButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivateButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TBButton) bindings[1]
            , (View) bindings[3]
            );
        this.activateLayout = (RelativeLayout) bindings[0];
        this.activateLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns the bits rather than ORing them in. 0x10 alone is enough, because every
        // mask tested in executeBindings includes it.
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. For id 5, a null value throws on unboxing and a non-Boolean
        // value throws ClassCastException.
        if (57 == variableId) {
            setSubtitle((String) variable);
        }
        else if (34 == variableId) {
            setOnActionClick((View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setEnabledState((boolean) variable);
        }
        else if (39 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            // The subtitle uses bit 0x1, and the other setters use 0x2, 0x4 and 0x8. Each id
            // passed to notifyPropertyChanged matches the one setVariable dispatches on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setOnActionClick(@Nullable View.OnClickListener OnActionClick) {
        this.mOnActionClick = OnActionClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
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
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is built with a local field count of 0, so there are no observed fields
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under one lock. A setter that runs after this point sets a
        // fresh bit and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = this.mSubtitle;
        boolean buttonEnabled = false;
        View.OnClickListener onActionClick = this.mOnActionClick;
        boolean enabledState = this.mEnabledState;
        String title = this.mTitle;

        // Example: after only setEnabledState(true), the bits are 0x4. Only this block and the
        // setEnabled block run, and the button is set to not enabled.
        if ((dirtyFlags & 0x14L) != 0) {
            buttonEnabled = !enabledState;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            i.i.b.f_2.Y(this.subtitleView, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.actionButton.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.actionButton.setOnClickListener(onActionClick);
        }
        // Bit 0x1 passes the subtitle string to the button's setType, while bit 0x8 above carries
        // the title to subtitleView.
        if ((dirtyFlags & 0x11L) != 0) {
            this.actionButton.setType(subtitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
