/*
 * Binds the widget settings screen, which nests a toolbar include and a button include among
 * pager, slider and layout views. A loading flag and a click listener are its only variables.
 * executeBindings turns the loading flag into the button's selected state and into the button
 * container's background colour, clickability and focusability. On a full rebind it also sets
 * fixed texts from resources. Include changes arrive through onFieldChange, and each pass ends by
 * running both includes' bindings.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public class SettingsBinding extends PagerSliderBinding {
    
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    
    public static final SparseIntArray VIEW_IDS;
    static {
        // 14 slots: firstLayout (slot 1) contains the toolbar include bound in slot 7, and
        // secondLayout (slot 2) contains the button include bound in slot 8.
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES.setIncludes(1, new String[] {"l_toolbar"}, new int[] {7}, new int[] {co.syvitro.android.wind.q.R.layout.l_toolbar});
        INCLUDES.setIncludes(2, new String[] {"l_button"}, new int[] {8}, new int[] {co.syvitro.android.wind.q.R.layout.l_button});
        // Untagged views are found by id into slots 9 to 13. The mainL id is taken from the
        // co.syvitro.opal.sdk.push R class rather than the app's own R class.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(co.syvitro.opal.sdk.push.R.id.mainL, 9);
        VIEW_IDS.put(co.syvitro.android.wind.q.R.id.pager_container, 10);
        VIEW_IDS.put(co.syvitro.android.wind.q.R.id.titleTV, 11);
        VIEW_IDS.put(co.syvitro.android.wind.q.R.id.slider, 12);
        VIEW_IDS.put(co.syvitro.android.wind.q.R.id.tick_mark_labels_rl, 13);
    }
    // views
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout fourthLayout;
    @NonNull
    public final android.widget.FrameLayout buttonContainer;
    @NonNull
    public final android.widget.LinearLayout secondLayout;
    @NonNull
    public final android.widget.LinearLayout firstLayout;
    @NonNull
    public final android.widget.LinearLayout thirdLayout;

    public SettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }

    private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the toolbar include and 1 the button include. Slot 4 is
        // the pager, 9 the main frame, 10 the pager container, 11 the title, 12 the slider and 13
        // the tick-label row.
        super(bindingComponent, root, 2
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (app.ui.binding.ButtonLayoutBinding) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (com.saeed.finiteflow.lib.FinitePagerContainer) bindings[10]
            , (com.etiennelawlor.discreteslider.library.ui.DiscreteSlider) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (app.ui.binding.ToolbarBinding) bindings[7]
            );
        this.pager.setTag(null);
        setContainedBinding(this.buttonInclude);
        // Slots 0, 1, 2, 3, 5 and 6 are the layout-tagged views this class keeps as its own
        // fields.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.fourthLayout = (android.widget.LinearLayout) bindings[5];
        this.fourthLayout.setTag(null);
        this.buttonContainer = (android.widget.FrameLayout) bindings[6];
        this.buttonContainer.setTag(null);
        this.secondLayout = (android.widget.LinearLayout) bindings[2];
        this.secondLayout.setTag(null);
        this.firstLayout = (android.widget.LinearLayout) bindings[1];
        this.firstLayout.setTag(null);
        this.thirdLayout = (android.widget.LinearLayout) bindings[3];
        this.thirdLayout.setTag(null);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and is part of both the 0x14 and 0x18 masks.
                mDirtyFlags = 0x10L;
        }
        toolbarInclude.invalidateAll();
        buttonInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (buttonInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 24 unboxes a Boolean, so null throws NullPointerException. Id 34 takes the
            // listener, and other ids return false.
            if (24 == variableId) {
                setLoading((boolean) variable);
            }
            else if (34 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        // Loading is marked with bit 0x4 and the listener with 0x8.
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        buttonInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Toolbar changes set 0x1 and button changes set 0x2. No executeBindings mask tests these
        // bits, so they only lead to the includes' bindings running at the end of the pass.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarInclude((app.ui.binding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeButtonInclude((app.ui.binding.ButtonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarInclude(app.ui.binding.ToolbarBinding ToolbarInclude, int fieldId) {
        // 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonInclude(app.ui.binding.ButtonLayoutBinding ButtonInclude, int fieldId) {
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
        // Swapping the flags under the lock keeps any change made during this pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = this.loading;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int backgroundColor = 0;

        // Runs on loading or a full rebind. The colour is resolved against buttonContainer:
        // white_inactive while loading, transparent otherwise.
        if ((dirtyFlags & 0x14L) != 0) {
                if((dirtyFlags & 0x14L) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read loading ? @color/white_inactive : @android:color/transparent
                backgroundColor = getColorFromResource(buttonContainer, loading ? R.color.white_inactive : android.R.color.transparent);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The pager and the button include share one listener.
            this.pager.setOnClickListener(clickListener);
            this.buttonInclude.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // One flag drives several things at once. With loading true, the button is selected, a
            // new ColorDrawable in white_inactive is set as background, and the container becomes
            // clickable and focusable. With loading false, the background is transparent and all
            // those states are false.
            this.buttonInclude.setSelected(loading);
            ColorDrawable background = new ColorDrawable(backgroundColor);
            this.buttonContainer.setBackground(background);
            this.buttonContainer.setClickable(loading);
            this.buttonContainer.setFocusable(loading);
            this.buttonContainer.setFocusableInTouchMode(loading);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Fixed resource texts are set only on a full rebind.
            this.buttonInclude.setTitle(getRoot().getResources().getString(co.syvitro.android.wind.q.R.string.ok));
            this.buttonInclude.setSubtitle((java.lang.String) "orange");
            this.toolbarInclude.setText(getRoot().getResources().getString(co.syvitro.android.wind.q.R.string.widget_settings_title));
        }
        // Includes run last, so the listener, selection and texts pushed above apply in this same
        // pass.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(buttonInclude);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
