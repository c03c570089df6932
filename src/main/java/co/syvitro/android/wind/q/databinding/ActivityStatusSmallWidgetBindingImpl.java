/*
 * Binds a small-widget settings screen that holds an included toolbar, an included button layout,
 * a pager, a slider and an overlay frame, all driven by two variables: a loading flag and a click
 * listener. Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later copies and clears those bits under the object lock, then pushes only the
 * affected values into the views. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings also forward to the toolbar and button bindings, so the nested layouts keep in
 * step with this one.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public class ActivityStatusSmallWidgetBindingImpl extends ActivityStatusSmallWidgetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 14 binding slots. View 1 hosts the toolbar include at slot 7 and view 2
        // hosts the button include at slot 8, and the constructor casts both back out of the
        // bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"l_toolbar"},
            new int[] {7},
            new int[] {R.layout.l_toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"l_button"},
            new int[] {8},
            new int[] {R.layout.l_button});
        // Views that only carry an id get slots 9 to 13, after the tagged views 0 to 6 and the two
        // includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainL, 9);
        sViewsWithIds.put(R.id.pager_container, 10);
        sViewsWithIds.put(R.id.titleTV, 11);
        sViewsWithIds.put(R.id.slider, 12);
        sViewsWithIds.put(R.id.tick_mark_labels_rl, 13);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.FrameLayout mboundView6;

    public ActivityStatusSmallWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 14 entries, indexed by
        // the slot numbers declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityStatusSmallWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local fields: field 0 is the toolbar binding and field 1 the
        // button binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (co.syvitro.android.wind.q.databinding.LButtonBinding) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (com.saeed.finiteflow.lib.FinitePagerContainer) bindings[10]
            , (com.etiennelawlor.discreteslider.library.ui.DiscreteSlider) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (co.syvitro.android.wind.q.databinding.LToolbarBinding) bindings[7]
            );
        // Clearing the tags removes the binding markers left from inflation, now that these views
        // are held in fields.
        this.accountsVP.setTag(null);
        setContainedBinding(this.loginButton);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        setContainedBinding(this.toolbarL);
        // Tagging the root lets later lookups on that view find this binding instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x10 is set, and it has no variable behind it. All three masks in
        // executeBindings (0x14, 0x18, 0x10) include it, so this one bit makes the next pass apply
        // every value, constants included.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        toolbarL.invalidateAll();
        loginButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work counts as pending when this binding or either included binding still has
            // unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarL.hasPendingBindings()) {
            return true;
        }
        if (loginButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 33 or 44 returns false, telling the caller the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (33 == variableId) {
            // Passing null here throws NullPointerException when the value is unboxed to boolean.
            setLoading((boolean) variable);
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
        // The field is written outside the lock; only the flag update is synchronized, and
        // executeBindings reads the field after it has taken the flags.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls in a row are applied in one pass.
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarL.setLifecycleOwner(lifecycleOwner);
        loginButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bits 0x1 and 0x2 set by the two handlers below are tested by no mask in executeBindings.
        // They only keep hasPendingBindings true until the next pass clears them.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarL((co.syvitro.android.wind.q.databinding.LToolbarBinding) object, fieldId);
            case 1 :
                return onChangeLoginButton((co.syvitro.android.wind.q.databinding.LButtonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbarL(co.syvitro.android.wind.q.databinding.LToolbarBinding ToolbarL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoginButton(co.syvitro.android.wind.q.databinding.LButtonBinding LoginButton, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A setter that runs during
            // binding then sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Mask 0x14 is the loading bit plus the full-refresh bit. With loading true, the button
        // shows loading and view 6 gets the white_inactive background and becomes clickable and
        // focusable. With loading false, view 6 is transparent and none of the three is enabled.
        if ((dirtyFlags & 0x14L) != 0) {
            this.loginButton.setLoading(loading);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable((loading) ? ViewDataBinding.getColorFromResource(this.mboundView6, R.color.white_inactive) : ViewDataBinding.getColorFromResource(this.mboundView6, android.R.color.transparent)));
            this.mboundView6.setClickable(loading);
            this.mboundView6.setFocusable(loading);
            this.mboundView6.setFocusableInTouchMode(loading);
        }
        // Mask 0x18 is the listener bit plus the full-refresh bit. The same listener goes to both
        // the pager and the button, so setting null clears it on both.
        if ((dirtyFlags & 0x18L) != 0) {
            this.accountsVP.setOnClickListener(onClickListener);
            this.loginButton.setOnClickListener(onClickListener);
        }
        // Runs only on a full refresh: the button title, button type and toolbar title are
        // constants that no setter changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.loginButton.setTitle(getRoot().getResources().getString(R.string.ok));
            this.loginButton.setType("orange");
            this.toolbarL.setTitle(getRoot().getResources().getString(R.string.widget_settings_title));
        }
        // The included bindings run last, after their variables were set above, so they apply this
        // pass's values straight away.
        executeBindingsOn(toolbarL);
        executeBindingsOn(loginButton);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarL
        flag 1 (0x2L): loginButton
        flag 2 (0x4L): loading
        flag 3 (0x8L): onClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
