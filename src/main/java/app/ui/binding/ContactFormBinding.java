/*
 * Binds the contact form layout and recomputes view state from four variables through a bitmask of
 * dirty flags: busy, active, selected and a click listener. Each setter stores its value, ORs in
 * its bit, notifies the matching property id and requests a rebind. executeBindings then snapshots
 * and clears the mask under the lock and updates only the views whose mask test hits. The two
 * included button bindings get their titles, states and listener from this pass and are executed
 * after it. Their pending state, invalidation and lifecycle owner follow this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.CustomEditText;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

public class ContactFormBinding extends ContactFormBaseBinding {

    /**
     * The layout l_button is included twice. The one inside slot 2 (bottomButtonLayout) becomes
     * slot 20, the submit button. The one inside slot 19 (topButtonLayout) becomes slot 21, the
     * call button.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views reached by id take slots 22–33. Slots 1–19 come from binding tags, and slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(2, new String[]{"l_button"}, new int[]{20}, new int[]{R.layout.l_button});
        sIncludes.setIncludes(19, new String[]{"l_button"}, new int[]{21}, new int[]{R.layout.l_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerL, 22);
        sViewsWithIds.put(R.id.collapsing_toolbar, 23);
        sViewsWithIds.put(R.id.header, 24);
        sViewsWithIds.put(R.id.toolbarL, 25);
        sViewsWithIds.put(R.id.titleTV, 26);
        sViewsWithIds.put(R.id.titleInfoTV, 27);
        sViewsWithIds.put(R.id.subtitleTV, 28);
        sViewsWithIds.put(R.id.streetLL, 29);
        sViewsWithIds.put(R.id.termsTV, 30);
        sViewsWithIds.put(R.id.contactTV, 31);
        sViewsWithIds.put(R.id.directoriesTV, 32);
        sViewsWithIds.put(R.id.infoCallTV, 33);
    }

    // views
    @NonNull
    public final PercentRelativeLayout bottomButtonLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final PercentRelativeLayout topButtonLayout;
    /**
     * Bit meanings: 0x1 submit button changed, 0x2 call button changed, 0x4 busy, 0x8 active, 0x10
     * click listener, 0x20 selected and 0x40 full invalidation. 0x80 and 0x100 are set only on the
     * local copy inside executeBindings. The -1 start is replaced by 0x40 when the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ContactFormBinding(@NonNull i.l.e bindingComponent, @NonNull View root) {
        // The array has 34 slots, matching the size given to sIncludes.
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private ContactFormBinding(i.l.e bindingComponent,
                               View root,
                               Object[] bindings) {

        // Two local fields: onFieldChange treats field 0 as the submit button and field 1 as the
        // call button.
        super(bindingComponent,
                root,
                2,
                (CustomEditText) bindings[5],
                (CollapsingToolbarLayout) bindings[23],
                (RadioButton) bindings[15],
                (RadioButton) bindings[14],
                (SegmentedGroup) bindings[13],
                (TextView) bindings[31],
                (RadioButton) bindings[18],
                (RadioButton) bindings[17],
                (SegmentedGroup) bindings[16],
                (TextView) bindings[32],
                (TextView) bindings[1],
                (ImageView) bindings[24],
                (AppBarLayout) bindings[22],
                (TextView) bindings[33],
                (ButtonLayoutBinding) bindings[21],
                (ButtonLayoutBinding) bindings[20],
                (CustomEditText) bindings[3],
                (CustomEditText) bindings[8],
                (CustomEditText) bindings[6],
                (LinearLayout) bindings[29],
                (CustomEditText) bindings[7],
                (TextView) bindings[28],
                (CustomEditText) bindings[4],
                (CustomEditText) bindings[9],
                (RadioButton) bindings[12],
                (RadioButton) bindings[11],
                (SegmentedGroup) bindings[10],
                (TextView) bindings[30],
                (TextView) bindings[27],
                (TextView) bindings[26],
                (Toolbar) bindings[25]);
        // Clears the tags that mapBindings used to locate views. With the three layouts below,
        // this covers every slot from 0 to 19.
        this.addressEditText.setTag(null);
        this.nameEditText.setTag(null);
        this.noRadioButton.setTag(null);
        this.phoneEditText.setTag(null);
        this.firstRadioButton.setTag(null);
        this.secondRadioButton.setTag(null);
        this.emailEditText.setTag(null);
        this.cityEditText.setTag(null);
        this.streetEditText.setTag(null);
        this.yesRadioButton.setTag(null);
        this.thirdRadioButton.setTag(null);
        this.actionText.setTag(null);
        this.firstSegmentedGroup.setTag(null);
        this.fourthRadioButton.setTag(null);
        this.zipEditText.setTag(null);
        this.typeGroup.setTag(null);
        this.secondSegmentedGroup.setTag(null);
        // Registers both included bindings as children of this binding before the first rebind is
        // requested.
        this.setContainedBinding(this.callButton);
        this.setContainedBinding(this.submitButton);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.topButtonLayout = (PercentRelativeLayout) bindings[19];
        this.topButtonLayout.setTag(null);
        this.bottomButtonLayout = (PercentRelativeLayout) bindings[2];
        this.bottomButtonLayout.setTag(null);
        this.setRootTag(root);
        // Runs last, once every field is assigned, because the rebind it requests touches those
        // views.
        this.invalidateAll();
    }

    @Override
    public void setBusy(boolean busy) {
        // The value is written before the flag, so a pass that sees bit 0x4 reads the new busy
        // value.
        this.mBusy = busy;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // Property id 24 is the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setActive(boolean active) {
        // Bit 0x8 falls in mask 0x48 (call button selection) and in mask 0x68 (submit checked
        // state).
        this.mActive = active;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Bit 0x10 falls only in mask 0x50, which reattaches the listener to actionText and both
        // buttons.
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass rather than being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final boolean busy = this.mBusy;

        final boolean active = this.mActive;

        final View.OnClickListener clickListener = this.mClickListener;

        final boolean selected = this.mSelected;

        boolean submitChecked = false;
        boolean notBusy;

        if ((dirtyFlags & 0x44L) != 0) {
            // the form inputs are enabled only while not busy
            notBusy = !busy;
        } else {
            // This value is never applied, because its only use sits under the same 0x44 test.
            notBusy = false;
        }
        // Records which branch active took: 0x100 when true, 0x80 when false. Only 0x80 leads to
        // reading selected.
        if ((dirtyFlags & 0x68L) != 0
                && (dirtyFlags & 0x68L) != 0) {
            if (active) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }
        // For example, active=false and selected=true set 0x80, so notSelected=false and
        // submitChecked=false. With active=true, 0x100 is set, notSelected stays false and
        // submitChecked=true.
        final boolean notSelected = (dirtyFlags & 0x80L) != 0 ? !selected : false;
        if ((dirtyFlags & 0x68L) != 0) {
            // active ? true : !selected
            submitChecked = active ? true : notSelected;
        }

        // Runs on a busy change or a full invalidation. For example, setBusy(true) sets 0x4, so
        // notBusy=false and every input and group is disabled. The busy value also goes to the
        // call button's checked state and the submit button's selected state.
        if ((dirtyFlags & 0x44L) != 0) {
            this.addressEditText.setEnabled(notBusy);
            this.nameEditText.setEnabled(notBusy);
            this.noRadioButton.setEnabled(notBusy);
            this.phoneEditText.setEnabled(notBusy);
            this.firstRadioButton.setEnabled(notBusy);
            this.secondRadioButton.setEnabled(notBusy);
            this.emailEditText.setEnabled(notBusy);
            this.cityEditText.setEnabled(notBusy);
            this.streetEditText.setEnabled(notBusy);
            this.yesRadioButton.setEnabled(notBusy);
            this.thirdRadioButton.setEnabled(notBusy);
            this.fourthRadioButton.setEnabled(notBusy);
            this.zipEditText.setEnabled(notBusy);
            this.firstSegmentedGroup.setEnabled(notBusy);
            this.secondSegmentedGroup.setEnabled(notBusy);
            this.typeGroup.setEnabled(notBusy);
            this.callButton.setChecked(busy);
            this.submitButton.setSelected(busy);

        }
        // A null listener here removes any listener from actionText and is passed as given to both
        // buttons.
        if ((dirtyFlags & 0x50L) != 0) {
            this.actionText.setOnClickListener(clickListener);
            this.callButton.setClickListener(clickListener);
            this.submitButton.setClickListener(clickListener);
        }
        // The call button's selected state follows active on each active change and on full
        // invalidation.
        if ((dirtyFlags & 0x48L) != 0) {

            this.callButton.setSelected(active);
        }
        // Only bit 0x40 reaches this block, because these values depend on no variable. Titles
        // come from string resources through the root view's Resources.
        if ((dirtyFlags & 0x40L) != 0) {

            this.callButton.setTitle(this.getRoot().getResources().getString(R.string.call_me));
            this.callButton.setSubtitle("orange");
            this.submitButton.setTitle(this.getRoot().getResources().getString(R.string.submit));
            this.submitButton.setSubtitle("orange");
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.submitButton.setChecked(submitChecked);
        }
        // Children run after the parent has set their values, so those values reach the button
        // views in this same pass.
        ViewDataBinding.executeBindingsOn(this.submitButton);
        ViewDataBinding.executeBindingsOn(this.callButton);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set, or if either included binding has work queued.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.submitButton.hasPendingBindings()) {
            return true;
        }
        if (this.callButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies in every mask (0x44, 0x68, 0x50, 0x48, 0x40), so the next pass refreshes
            // all views and both included bindings.
            this.mDirtyFlags = 0x40L;
        }
        this.submitButton.invalidateAll();
        this.callButton.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bits 0x1 and 0x2 appear in no mask in executeBindings. They keep hasPendingBindings true
        // until the next pass clears them.
        switch (localFieldId) {
            case 0:
                return onChangeSubmitButton((ButtonLayoutBinding) object, fieldId);
            case 1:
                return onChangeCallButton((ButtonLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSubmitButton(ButtonLayoutBinding submitButton, int fieldId) {
        // Only field id 0 of the button binding is handled; any other id is reported as unhandled.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCallButton(ButtonLayoutBinding callButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(i.r.n_2 lifecycleOwner) {
        // Forwards the owner to both included bindings, so they use the same owner as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        this.submitButton.setLifecycleOwner(lifecycleOwner);
        this.callButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 24, 25 and 34 go to the setters. Id 8 (selected) has no setter and is handled inline
        // with bit 0x20. A null value for 24, 25 or 8 throws NullPointerException when unboxed,
        // and any other id returns false.
        boolean variableSet = true;
        if (24 == variableId) {
            setBusy((Boolean) variable);
        } else if (25 == variableId) {
            setActive((Boolean) variable);
        } else if (34 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (8 == variableId) {
            this.mSelected = (boolean) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            this.notifyPropertyChanged(8);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
