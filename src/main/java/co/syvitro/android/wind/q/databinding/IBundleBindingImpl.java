/*
 * Keeps the views of one bundle row in step with seven bindable values and an included button
 * layout. Each setter that marks a change stores its value, ORs one bit into mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the object lock and writes
 * only the views whose mask matches. The included buttonL binding shares this binding's lifecycle
 * owner, is invalidated along with it, counts toward pending bindings and has its own bindings run
 * at the end of each pass. For that reason it is linked with setContainedBinding in the
 * constructor before the first pass.
 */
package co.syvitro.android.wind.q.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class IBundleBindingImpl extends IBundleBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, at index 0, contains one include, l_button_bundles. Its binding object lands
        // in slot 4 of the ten-slot array that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"l_button_bundles"},
            new int[] {4},
            new int[] {co.syvitro.android.wind.q.R.layout.l_button_bundles});
        // These views carry no binding tag and are found by id instead, filling slots 5 through 9
        // of the same array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.onlineL, 5);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.optionsLL, 6);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.favIV, 7);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.infoIV, 8);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.rowsContainer, 9);
    }

    public IBundleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the inflated tree once and fills a 10-element array. The
        // three-argument constructor then picks the views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public IBundleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is buttonL, which is why
        // onFieldChange handles only id 0.
        super(bindingComponent, root, 1
            , (co.syvitro.android.wind.q.databinding.LButtonBundlesBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (carbon.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (carbon.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Links the included binding to this one as local field 0, so its changes are routed to
        // onFieldChange.
        setContainedBinding(this.buttonL);
        // Clears the tags used to find these views while mapping; mapBindings has already placed
        // the views in the array.
        this.durationDetailsTV.setTag(null);
        this.durationTV.setTag(null);
        this.rootL.setTag(null);
        this.titleTV.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-rebind bit, so the
        // first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than ORing into them. 0x100 is part of
                // every mask tested in executeBindings, so each view is rewritten.
                mDirtyFlags = 0x100L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        buttonL.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set here, or when the included button has pending work
            // of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id to the matching setter; an unknown id stores nothing and
        // returns false. Each id is the same number its setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (50 == variableId) {
            setRowTitle((java.lang.String) variable);
        }
        else if (44 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (29 == variableId) {
            setIsDisabled((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setDurationDetails((java.lang.String) variable);
        }
        else if (28 == variableId) {
            setIsActive((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setDuration((java.lang.String) variable);
        }
        else if (63 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRowTitle(@Nullable java.lang.String RowTitle) {
        this.mRowTitle = RowTitle;
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x4 falls only inside the 0x104 mask, so this change rewrites the button's click
            // listener and nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setIsDisabled(boolean IsDisabled) {
        this.mIsDisabled = IsDisabled;
        synchronized(this) {
            // Bit 0x8 feeds the 0x108 mask, which recomputes the button's type string.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setDurationDetails(@Nullable java.lang.String DurationDetails) {
        this.mDurationDetails = DurationDetails;
        synchronized(this) {
            // Bit 0x10 drives both the text and the visibility of the details view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setIsActive(boolean IsActive) {
        this.mIsActive = IsActive;
    }
    public void setDuration(@Nullable java.lang.String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included button observes with the same lifecycle as this
        // row.
        buttonL.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is buttonL; any other local field is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonL((co.syvitro.android.wind.q.databinding.LButtonBundlesBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeButtonL(co.syvitro.android.wind.q.databinding.LButtonBundlesBinding ButtonL, int fieldId) {
        // When the button reports property 0, this sets bit 0x1 and returns true, which tells the
        // base class the change matters to this layout.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the flags under the lock. A setter that runs after this
        // block sets its bit on the field again, so the change is picked up by the next pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from a single read of each
        // value.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean isDisabled = mIsDisabled;
        java.lang.String colorAndroidBindingOperatorDurationDetails = mDurationDetails;
        java.lang.String duration = mDuration;
        java.lang.String title = mTitle;
        java.lang.String colorDisabledEnabled = null;
        boolean colorAndroidBindingOperatorDurationDetailsIsEmptyDurationDetails = false;

        if ((dirtyFlags & 0x108L) != 0) {
                if (isDisabled) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
        }
        if ((dirtyFlags & 0x110L) != 0) {

                // The emptiness test runs once and is reused for visibility below. It runs only
                // when the details bit or the full-rebind bit is present (mask 0x110).
                colorAndroidBindingOperatorDurationDetailsIsEmptyDurationDetails = co.syvitro.opal.sdk.util.helper.UtilitiesHelper.isEmpty(colorAndroidBindingOperatorDurationDetails);
                if((dirtyFlags & 0x110L) != 0) {
                    if(colorAndroidBindingOperatorDurationDetailsIsEmptyDurationDetails) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        if ((dirtyFlags & 0x108L) != 0) {
                // Example: setIsDisabled(true) sets 0x8, so this line yields "grey" and
                // buttonL.setType("grey") follows. An enabled row gets "orange".
                colorDisabledEnabled = isDisabled ? "grey" : "orange";
        }
        // the details text is hidden (GONE) when empty
        int durationDetailsVisibility = 0;
        if ((dirtyFlags & 0x110L) != 0) {

                if (colorAndroidBindingOperatorDurationDetailsIsEmptyDurationDetails) {
                        durationDetailsVisibility = 0x8;
                } else {
                        // 0x0 is View.VISIBLE, so non-empty details are shown.
                        durationDetailsVisibility = 0x0;
                }
        }

        // Each view is written only when its own bit or 0x100 is present. Example: after
        // setDuration alone dirtyFlags is 0x40, so only the 0x140 block below runs.
        if ((dirtyFlags & 0x104L) != 0) {
            this.buttonL.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.buttonL.setType(colorDisabledEnabled);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.durationDetailsTV, colorAndroidBindingOperatorDurationDetails);
            this.durationDetailsTV.setVisibility(durationDetailsVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            TextViewBindingAdapter.setText(this.durationTV, duration);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            TextViewBindingAdapter.setText(this.titleTV, title);
        }
        // Runs the included button's pending bindings after this pass has pushed the listener and
        // type into it.
        executeBindingsOn(buttonL);
    }
    // one bit per bound field; 0x100 marks a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
