/*
 * Turns the four bindable values of the order form into view state. Each setter stores its value,
 * sets one bit in mDirtyFlags under the object's lock and requests a rebind; executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. The loading flag
 * enables or disables every form input and drives both included button bindings. The secondary
 * loading flag and the enabled flag together decide whether inputL is disabled, while one listener
 * serves the disclaimer text and both buttons. Changes reported by the two included bindings, plus
 * lifecycle owners and invalidation, flow through onFieldChange, setLifecycleOwner and
 * invalidateAll, and both children are executed at the end of each pass.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.android.wind.q.R;

public class FOrderSimBindingImpl extends FOrderSimBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Reserves 34 binding slots. Slots 2 and 19, the two PercentRelativeLayout containers,
        // each include an l_button layout, whose binding goes to slot 20 (inputL) and slot 21
        // (inputBL) respectively.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(2, 
            new String[] {"l_button"},
            new int[] {20},
            new int[] {R.layout.l_button});
        sIncludes.setIncludes(19, 
            new String[] {"l_button"},
            new int[] {21},
            new int[] {R.layout.l_button});
        // Views found by resource id instead of by layout tag fill slots 22 through 33; they
        // receive no bound values, only field references.
        sViewsWithIds = new android.util.SparseIntArray();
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
    @NonNull
    public final androidx.percentlayout.widget.PercentRelativeLayout mboundView19;
    @NonNull
    public final androidx.percentlayout.widget.PercentRelativeLayout mboundView2;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FOrderSimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 34-slot array using sIncludes and
        // sViewsWithIds; the second constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public FOrderSimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two included bindings, which appear as local field
        // ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (co.syvitro.android.wind.q.view.CustomEditText) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[23]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[14]
            , (info.hoang8f.android.segmented.SegmentedGroup) bindings[13]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[17]
            , (info.hoang8f.android.segmented.SegmentedGroup) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (com.google.android.material.appbar.AppBarLayout) bindings[22]
            , (android.widget.TextView) bindings[33]
            , (co.syvitro.android.wind.q.databinding.LButtonBinding) bindings[21]
            , (co.syvitro.android.wind.q.databinding.LButtonBinding) bindings[20]
            , (co.syvitro.android.wind.q.view.CustomEditText) bindings[3]
            , (co.syvitro.android.wind.q.view.CustomEditText) bindings[8]
            , (co.syvitro.android.wind.q.view.CustomEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[29]
            , (co.syvitro.android.wind.q.view.CustomEditText) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (co.syvitro.android.wind.q.view.CustomEditText) bindings[4]
            , (co.syvitro.android.wind.q.view.CustomEditText) bindings[9]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (info.hoang8f.android.segmented.SegmentedGroup) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.Toolbar) bindings[25]
            );
        // Slots 0 to 19 were found by layout tag, and each of them has its tag set to null once
        // captured; views from sViewsWithIds keep their tags.
        this.cityET.setTag(null);
        this.contactOFF.setTag(null);
        this.contactON.setTag(null);
        this.contactSegmented.setTag(null);
        this.directoriesOFF.setTag(null);
        this.directoriesON.setTag(null);
        this.directoriesSegmented.setTag(null);
        this.disclaimerTV.setTag(null);
        // Registers both included button bindings as children of this binding.
        setContainedBinding(this.inputBL);
        setContainedBinding(this.inputL);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView19 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.nameET.setTag(null);
        this.postalCodeET.setTag(null);
        this.streetET.setTag(null);
        this.streetNumberET.setTag(null);
        this.surnameET.setTag(null);
        this.telephoneET.setTag(null);
        this.termsOFF.setTag(null);
        this.termsON.setTag(null);
        this.termsSegmented.setTag(null);
        // invalidateAll runs only after every field is assigned, because it calls into inputL and
        // inputBL and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits rather than adding to them. Every mask tested in
                // executeBindings includes 0x40, so one full pass still covers any change that was
                // already queued.
                mDirtyFlags = 0x40L;
        }
        inputL.invalidateAll();
        inputBL.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while this binding or either included button binding still has changes that
        // are not yet applied.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inputL.hasPendingBindings()) {
            return true;
        }
        if (inputBL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps the numeric variable ids to the four setters, and an unknown id returns false and
        // changes nothing. Ids 33, 34 and 9 unbox their argument, so passing null for any of them
        // throws NullPointerException.
        if (33 == variableId) {
            setLoading((boolean) variable);
        }
        else if (34 == variableId) {
            setLoadingSecondary((boolean) variable);
        }
        else if (44 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        // Each setter follows the same order: store the value, set its bit under the lock, notify
        // observers of the property id, then schedule the rebind. executeBindings reads the field
        // only after taking the bits, so the stored value is the one applied.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setLoadingSecondary(boolean LoadingSecondary) {
        this.mLoadingSecondary = LoadingSecondary;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that both included button bindings use the same lifecycle owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        inputL.setLifecycleOwner(lifecycleOwner);
        inputBL.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is inputBL and id 1 is inputL. Each handler reacts only to field id 0,
        // setting bit 0x1 or 0x2 and returning true; any other field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInputBL((co.syvitro.android.wind.q.databinding.LButtonBinding) object, fieldId);
            case 1 :
                return onChangeInputL((co.syvitro.android.wind.q.databinding.LButtonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeInputBL(co.syvitro.android.wind.q.databinding.LButtonBinding InputBL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No branch in executeBindings tests 0x1 or 0x2, so a pass that has only these
                    // bits updates no views here and just executes the two children.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputL(co.syvitro.android.wind.q.databinding.LButtonBinding InputL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A setter that runs during this pass
        // therefore leaves a fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        boolean loadingSecondary = mLoadingSecondary;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean enabled = mEnabled;
        boolean inputLDisabled = false;
        boolean notLoading = false;
        boolean notEnabled = false;

        // 0x44 means loading changed or a full invalidation is pending.
        if ((dirtyFlags & 0x44L) != 0) {
            notLoading = !loading;
        }
        // Mask 0x68 covers enabled, loadingSecondary or a full invalidation. The local copy gets
        // 0x100 when loadingSecondary is true and 0x80 when it is false, so notEnabled is computed
        // only when it can decide the result. Example: setEnabled(false) with loadingSecondary
        // false gives 0x20, which becomes 0xA0; notEnabled is then true, and
        // inputL.setDisabled(true) runs.
        if ((dirtyFlags & 0x68L) != 0) {
            if(loadingSecondary) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            notEnabled = !enabled;
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // submit stays disabled while the secondary request runs or the form is not enabled
            inputLDisabled = loadingSecondary ? true : notEnabled;
        }

        // While loading is true, every text input, radio button and segmented group is disabled,
        // inputBL is disabled and inputL shows its loading state. For example, setLoading(true)
        // sets 0x4, so notLoading is false and all of these views are switched off.
        if ((dirtyFlags & 0x44L) != 0) {

                this.cityET.setEnabled(notLoading);

                this.contactOFF.setEnabled(notLoading);

                this.contactON.setEnabled(notLoading);

                this.contactSegmented.setEnabled(notLoading);

                this.directoriesOFF.setEnabled(notLoading);

                this.directoriesON.setEnabled(notLoading);

                this.directoriesSegmented.setEnabled(notLoading);

                this.inputBL.setDisabled(loading);

                this.inputL.setLoading(loading);

                this.nameET.setEnabled(notLoading);

                this.postalCodeET.setEnabled(notLoading);

                this.streetET.setEnabled(notLoading);

                this.streetNumberET.setEnabled(notLoading);

                this.surnameET.setEnabled(notLoading);

                this.telephoneET.setEnabled(notLoading);

                this.termsOFF.setEnabled(notLoading);

                this.termsON.setEnabled(notLoading);

                this.termsSegmented.setEnabled(notLoading);
        }
        // Mask 0x50 means the listener changed or a full invalidation is pending; the same
        // listener object receives clicks from the disclaimer text and from both buttons.
        if ((dirtyFlags & 0x50L) != 0) {

                this.disclaimerTV.setOnClickListener(onClickListener);
            this.inputBL.setOnClickListener(onClickListener);

            this.inputL.setOnClickListener(onClickListener);
        }
        // inputBL's loading state follows loadingSecondary, independent of the main loading flag,
        // which only sets its disabled state.
        if ((dirtyFlags & 0x48L) != 0) {

                this.inputBL.setLoading(loadingSecondary);
        }
        // The titles from string resources and the type string never change, so they are pushed
        // only on a full invalidation, which includes the first pass after construction.
        if ((dirtyFlags & 0x40L) != 0) {

                {
                    this.inputBL.setTitle((java.lang.String) (this.getRoot().getResources().getString(R.string.call_me)));

                    this.inputBL.setType("orange");
                    this.inputL.setTitle((java.lang.String) (this.getRoot().getResources().getString(R.string.submit)));

                    this.inputL.setType("orange");
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                {
                    this.inputL.setDisabled(inputLDisabled);
                }
        }
        // The children run after this binding has pushed its values into them, so those values
        // reach their views in this same pass.
        executeBindingsOn(inputL);
        executeBindingsOn(inputBL);
    }
    /**
     * Bit map of pending work: 0x1 and 0x2 mark a change in inputBL or inputL, 0x4 loading, 0x8
     * loadingSecondary, 0x10 the listener, 0x20 enabled, and 0x40 a full invalidation. 0x80 and
     * 0x100 are set only on the local copy inside executeBindings. The all-ones starting value is
     * replaced by 0x40 when the constructor calls invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
