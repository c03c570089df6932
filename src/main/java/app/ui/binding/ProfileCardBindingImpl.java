/*
 * Concrete profile-card binding. mapBindings collects the views into a 13-slot array, and the
 * constructor wires them up and calls invalidateAll to force a first full bind. Setters and child
 * callbacks OR bits into mDirtyFlags under the object lock. Bit 1 marks the header button, 2 the
 * footer button, 4 loading, 8 the item listener and 16 a full invalidation. executeBindings takes
 * a snapshot of the bits, clears them, pushes values into the two included button bindings and
 * then runs theirs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.percentlayout.widget.PercentRelativeLayout;

import carbon.widget.ConstraintLayout;

import co.syvitro.android.wind.q.R;

public class ProfileCardBindingImpl extends ProfileCardBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Read and reset in a single synchronized block in executeBindings, so a concurrent setter's
     * bit lands either in that pass or in the next one.
     */
    public long mDirtyFlags;
    public final RelativeLayout contentLayout;


    @Override
    public void setLoading(boolean z) {
        this.mLoading = z;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Uses property id 24, the same id setVariable routes here, then asks the base class to
        // schedule executeBindings.
        notifyPropertyChanged(24);
        super.requestRebind();
    }


    @Override
    public void setOnItemClick(View.OnClickListener onClickListener) {
        this.mItemClick = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean z2 = this.mLoading;
        View.OnClickListener onClickListener2 = this.mItemClick;
        // Mask 20 is 4|16. Example: setLoading(true) alone leaves j = 4, so j & 20 = 4 and the
        // footer button gets the loading state. Meanwhile j & 24 = 0, so the listeners are left
        // untouched.
        long j3 = j & 20;
        // Mask 24 is 8|16: both buttons receive the same listener, possibly null.
        if ((j & 24) != 0) {
            this.tbButton.setClickListener(onClickListener2);
            this.tbButtonFooter.setClickListener(onClickListener2);
        }
        // The button types are constants, so they are applied only on a full invalidation.
        if ((j & 16) != 0) {
            this.tbButton.setButtonType("outline_blue");
            this.tbButtonFooter.setButtonType("orange");
        }
        if (j3 != 0) {
            this.tbButtonFooter.setLoading(z2);
        }
        // Runs on every pass, whatever bits are set, so changes pending in the children are
        // flushed with the parent.
        executeBindingsOn(this.tbButton);
        executeBindingsOn(this.tbButtonFooter);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.tbButton.hasPendingBindings() || this.tbButtonFooter.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Any earlier bits are replaced by 16, which every mask in
            // executeBindings includes.
            this.mDirtyFlags = 16;
        }
        this.tbButton.invalidateAll();
        this.tbButtonFooter.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeTbButton((ButtonBinding) obj, i2);
            case 1:
                return onChangeTbButtonFooter((ButtonBinding)  obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeTbButton(ButtonBinding ButtonBinding, int i) {
        // Only property id 0, the change of the whole object, marks this binding dirty. Changes to
        // single properties are not marked.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeTbButtonFooter(ButtonBinding ButtonBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.tbButton.setLifecycleOwner(lifecycleOwner);
        this.tbButtonFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // The value for 24 is unboxed, so it must be a non-null Boolean. Any id other than 24 or
        // 34 returns false.
        if (24 == i) {
            setLoading((Boolean) obj);
        } else if (34 != i) {
            return false;
        } else {
            setOnItemClick((View.OnClickListener) obj);
        }
        return true;
    }

    static {
        // The size of 13 must match the count passed to mapBindings. Slot 1, the root constraint
        // layout, holds two includes of v_tbbutton, placed into slots 2 and 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(1, new String[]{"v_tbbutton", "v_tbbutton"}, new int[]{2, 3}, new int[]{R.layout.v_tbbutton, R.layout.v_tbbutton});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.percentRelativeLayout, 4);
        VIEWS_WITH_IDS.put(R.id.headerL, 5);
        VIEWS_WITH_IDS.put(R.id.imageIV, 6);
        VIEWS_WITH_IDS.put(R.id.logoIV, 7);
        VIEWS_WITH_IDS.put(R.id.footerL, 8);
        VIEWS_WITH_IDS.put(R.id.userInfoTV, 9);
        VIEWS_WITH_IDS.put(R.id.contentL, 10);
        VIEWS_WITH_IDS.put(R.id.titleTV, 11);
        VIEWS_WITH_IDS.put(R.id.subTitleTV, 12);
    }

    public ProfileCardBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    // Receives the views collected by mapBindings, indexed as in VIEWS_WITH_IDS and INCLUDES
    private ProfileCardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 2 is the local field count, matching the two cases in onFieldChange.
        super(dataBindingComponent, view, 2,
                (ConstraintLayout) bindings[1],
                (ScrollView) bindings[10],
                (RelativeLayout) bindings[8],
                (RelativeLayout) bindings[5],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (ButtonBinding) bindings[2],
                (PercentRelativeLayout) bindings[4],
                (TextView) bindings[12],
                (TextView) bindings[11],
                (TextView) bindings[9],
                (ButtonBinding) bindings[3]);

        // Marks every bit while the fields are being assigned; invalidateAll below resets it to
        // 16.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        setContainedBinding(this.tbButton);
        setContainedBinding(this.tbButtonFooter);

        setRootTag(view);
        invalidateAll();
    }
}
