/*
 * Binds a top-up code entry screen to three variables (loading, mode and a click listener),
 * keeping a code edit field and two included button bindings in step with them. Each setter stores
 * its value, sets one bit in mDirtyFlags under the object lock, and requests a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, and pushes only the changed
 * values to the views and child bindings. It then runs the children's own pending bindings. Child
 * bindings report their changes through onFieldChange, which sets their own bits.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.android.wind.q.R;

public class FTopupCodeBindingImpl extends FTopupCodeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 10 matches the count given to mapBindings: the included l_button layout under
        // slot 1 fills slot 5, and l_button_circle_blue under slot 3 fills slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"l_button"},
            new int[] {5},
            new int[] {R.layout.l_button});
        sIncludes.setIncludes(3, 
            new String[] {"l_button_circle_blue"},
            new int[] {4},
            new int[] {R.layout.l_button_circle_blue});
        // Views with ids but no binding expressions get the fixed slots 6 to 9, which the
        // constructor reads by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerIV, 6);
        sViewsWithIds.put(R.id.recognitionV, 7);
        sViewsWithIds.put(R.id.iconIV, 8);
        sViewsWithIds.put(R.id.infoTV, 9);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final carbon.widget.RelativeLayout mboundView3;

    public FTopupCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 10-entry array indexed by the slot
        // numbers set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FTopupCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: index 0 is voiceIV and index 1 is inputL,
        // the same numbers onFieldChange switches on.
        super(bindingComponent, root, 2
            , (co.syvitro.android.wind.q.view.TextContextEditText) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (co.syvitro.android.wind.q.databinding.LButtonBinding) bindings[5]
            , (com.github.zagum.speechrecognitionview.RecognitionProgressView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (co.syvitro.android.wind.q.databinding.LButtonCircleBlueBinding) bindings[4]
            );
        // Once mapped, the tags used to locate these views are cleared.
        this.codeET.setTag(null);
        // Registering the included binding ties its lifecycle and changes to this one.
        setContainedBinding(this.inputL);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (carbon.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tabContentL.setTag(null);
        setContainedBinding(this.voiceIV);
        setRootTag(root);
        // Starting with the full-rebind bit makes the first executeBindings apply every value,
        // including the fixed title and type strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x20 alone is enough, because every mask tested in executeBindings
                // (0x24, 0x30, 0x20, 0x28) contains 0x20.
                mDirtyFlags = 0x20L;
        }
        // The child bindings keep their own dirty state, so they are invalidated separately.
        voiceIV.invalidateAll();
        inputL.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (voiceIV.hasPendingBindings()) {
            return true;
        }
        if (inputL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 33, 38 and 44 are the same ones the setters pass to notifyPropertyChanged. Any
        // other id returns false, so the caller knows the variable is not part of this layout.
        if (33 == variableId) {
            // The cast unboxes the value, so a null passed for this id throws
            // NullPointerException; mode at 38 behaves the same way.
            setLoading((boolean) variable);
        }
        else if (38 == variableId) {
            setMode((int) variable);
        }
        else if (44 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // The lock stops this bit from being lost if executeBindings is taking its snapshot at
            // the same moment.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setMode(int Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        voiceIV.setLifecycleOwner(lifecycleOwner);
        inputL.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the two included bindings are observed; any other localFieldId is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVoiceIV((co.syvitro.android.wind.q.databinding.LButtonCircleBlueBinding) object, fieldId);
            case 1 :
                return onChangeInputL((co.syvitro.android.wind.q.databinding.LButtonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVoiceIV(co.syvitro.android.wind.q.databinding.LButtonCircleBlueBinding VoiceIV, int fieldId) {
        // Only fieldId 0 marks the child dirty. Returning true signals that the change affects
        // this binding.
        if (fieldId == 0) {
            synchronized(this) {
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
        // A setter that runs during this pass sets bits again after the reset, so its change is
        // applied on the next pass rather than dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        int mode = mMode;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.Boolean androidDatabindingTrueBooleanLoadingJavaLangBooleanFalse = false;
        java.lang.String inputLTitleAndroidStringTopup_title = null;

        // Example: after setLoading(true) the flags equal 0x4, and 0x4 & 0x24 is nonzero. The
        // value becomes false, so the code field is disabled while loading.
        if ((dirtyFlags & 0x24L) != 0) {
                androidDatabindingTrueBooleanLoadingJavaLangBooleanFalse = !java.lang.Boolean.valueOf(loading);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // The title is resolved only on a full rebind because nothing else changes it.
                inputLTitleAndroidStringTopup_title = getRoot().getResources().getString(R.string.topup_title);
        }

        if ((dirtyFlags & 0x24L) != 0) {
            this.codeET.setEnabled(androidDatabindingTrueBooleanLoadingJavaLangBooleanFalse);
            this.inputL.setLoading(loading);
        }
        // Both buttons get the same listener, so the listener must tell clicks apart by the view
        // it receives.
        if ((dirtyFlags & 0x30L) != 0) {
            this.inputL.setOnClickListener(onClickListener);
            this.voiceIV.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.inputL.setTitle(inputLTitleAndroidStringTopup_title);
            this.inputL.setType("orange");
            this.voiceIV.setType("orange");
        }
        // Mode reaches only the circle button, and only when bit 0x8 or a full rebind is set.
        if ((dirtyFlags & 0x28L) != 0) {
            this.voiceIV.setMode(mode);
        }
        // The children run after their inputs are set, so the new values take effect in this same
        // pass.
        executeBindingsOn(voiceIV);
        executeBindingsOn(inputL);
    }
    // 0x1: voiceIV, 0x2: inputL, 0x4: loading, 0x8: mode, 0x10: onClickListener, 0x20: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
