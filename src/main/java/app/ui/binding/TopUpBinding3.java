/*
 * Binds a layout with four included bindings (two v_tbbutton, one i_topup_custom_amount and one
 * l_button) to four boolean flags and a click listener. Each setter stores its value and sets one
 * dirty bit, and a whole-object change in an included binding sets one of the low four bits
 * through onFieldChange. executeBindings derives visibilities from the flags, pushes values into
 * the included bindings and its own views, and ends by executing all four included bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach all four included bindings,
 * so they stay in step with this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ConstraintLayout;

import co.syvitro.android.wind.common.model.WError;
import co.syvitro.android.wind.q.R;

public class TopUpBinding3 extends DashboardBinding4 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 23 slots. Layout slot 5 includes i_topup_custom_amount into binding slot 10,
        // slot 6 includes two copies of v_tbbutton into 11 and 12, and slot 8 includes l_button
        // into 13. Slots 14 to 22 come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(5, 
            new String[] {"i_topup_custom_amount"},
            new int[] {10},
            new int[] {R.layout.i_topup_custom_amount});
        sIncludes.setIncludes(6, 
            new String[] {"v_tbbutton", "v_tbbutton"},
            new int[] {11, 12},
            new int[] {R.layout.v_tbbutton,
                R.layout.v_tbbutton});
        sIncludes.setIncludes(8, 
            new String[] {"l_button"},
            new int[] {13},
            new int[] {R.layout.l_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerIV, 14);
        sViewsWithIds.put(R.id.customAmountL, 15);
        sViewsWithIds.put(R.id.separatorL, 16);
        sViewsWithIds.put(R.id.customAmountInfoTV, 17);
        sViewsWithIds.put(R.id.autoAmountL, 18);
        sViewsWithIds.put(R.id.autoInfoRL, 19);
        sViewsWithIds.put(R.id.autoInfoTV, 20);
        sViewsWithIds.put(R.id.autoInfoDetailsTV, 21);
        sViewsWithIds.put(R.id.notesTV, 22);
    }
    public final View bottomBar2;
    public final TextView infoText;
    public final PercentRelativeLayout balanceLayout;
    public final LinearLayout autoAmountLayout;

    public TopUpBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private TopUpBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four local fields, one per included binding. onFieldChange numbers them 0
        // header, 1 empty, 2 action and 3 footer, matching the types it casts to.
        super(bindingComponent, root, 4
            , (ButtonBinding) bindings[11]
            , (ButtonBinding) bindings[12]
            , (ConstraintLayout) bindings[6]
            , (RecyclerView) bindings[2]
            , (EditFieldBinding) bindings[10]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[21]
            , (ConstraintLayout) bindings[19]
            , (TextView) bindings[20]
            , (ItemActionBinding) bindings[13]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[15]
            , (ImageView) bindings[14]
            , (TextView) bindings[22]
            , (RelativeLayout) bindings[16]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            );
        // Each contained binding routes the rebinds it requests to this binding, so its work runs
        // inside this binding's pass.
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.footerBinding);
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.emptyBinding);
        setContainedBinding(this.actionBinding);
        this.sheetLayout.setTag(null);
        // Slots 3, 4, 5 and 8 are stored in this class's own fields. The other slots go to the
        // parent through the super call.
        this.bottomBar2 = (View) bindings[3];
        this.bottomBar2.setTag(null);
        this.infoText = (TextView) bindings[4];
        this.infoText.setTag(null);
        this.balanceLayout = (PercentRelativeLayout) bindings[5];
        this.balanceLayout.setTag(null);
        this.autoAmountLayout = (LinearLayout) bindings[8];
        this.autoAmountLayout.setTag(null);
        this.contentFrame.setTag(null);
        this.subtitleView.setTag(null);
        this.captionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-rebind bit. Every mask tested in executeBindings includes it,
                // so the first pass after construction writes every view.
                mDirtyFlags = 0x400L;
        }
        emptyBinding.invalidateAll();
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        actionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any included binding with work pending counts as pending here.
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (actionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 24, 25, 34, 21 and 10 go to setters, id 9 is accepted and dropped, and any other id
        // returns false. A null value for a boolean id throws on unboxing.
        if (24 == variableId) {
            setEmptyVisible((boolean) variable);
        }
        else if (25 == variableId) {
            setRefreshing((boolean) variable);
        }
        else if (34 == variableId) {
            setOnRetryClickListener((View.OnClickListener) variable);
        }
        else if (21 == variableId) {
            setFooterVisible((boolean) variable);
        }
        else if (10 == variableId) {
            setHeaderVisible((boolean) variable);
        }
        else if (9 == variableId) {
            // accepted, but not bound by this layout
            WError error = (WError) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyVisible(boolean EmptyVisible) {
        this.mEmptyVisible = EmptyVisible;
        synchronized(this) {
            // The bits are: 0x10 empty flag, 0x20 refreshing, 0x40 retry listener, 0x80 footer
            // flag and 0x100 header flag. Bits 0x1 to 0x8 record included-binding changes, and
            // 0x400 means a full rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setRefreshing(boolean Refreshing) {
        this.mRefreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setOnRetryClickListener(View.OnClickListener OnRetryClickListener) {
        this.mOnRetryClickListener = OnRetryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setFooterVisible(boolean FooterVisible) {
        this.mFooterVisible = FooterVisible;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setHeaderVisible(boolean HeaderVisible) {
        this.mHeaderVisible = HeaderVisible;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((ButtonBinding) object, fieldId);
            case 1 :
                return onChangeEmptyBinding((EditFieldBinding) object, fieldId);
            case 2 :
                return onChangeActionBinding((ItemActionBinding) object, fieldId);
            case 3 :
                return onChangeFooterBinding((ButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(ButtonBinding HeaderBinding, int fieldId) {
        // Only whole-object changes are recorded. Their bits, 0x1 to 0x8, match no mask in
        // executeBindings, which executes the included bindings on every pass anyway.
        if (fieldId == co.syvitro.android.wind.q.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyBinding(EditFieldBinding EmptyBinding, int fieldId) {
        if (fieldId == co.syvitro.android.wind.q.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionBinding(ItemActionBinding ActionBinding, int fieldId) {
        if (fieldId == co.syvitro.android.wind.q.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterBinding(ButtonBinding FooterBinding, int fieldId) {
        if (fieldId == co.syvitro.android.wind.q.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the included bindings observe with the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        emptyBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        actionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared together under the lock, so a setter called during the
        // pass sets a new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean emptyVisible = mEmptyVisible;
        boolean refreshing = mRefreshing;
        View.OnClickListener onRetryClickListener = mOnRetryClickListener;
        boolean footerVisible = mFooterVisible;
        boolean headerVisible = mHeaderVisible;
        // These defaults only stand until their mask matches. Each value is written to a view only
        // under that same mask, so a default such as 0 (equal to View.VISIBLE) never reaches a
        // view on its own.
        int footerVisibility = 0;
        int optionsVisibility = 0;
        int blockerVisibility = 0;
        boolean emptyOrRefreshing = false;

        // This runs for bit 0x80 or a full rebind. The footer flag alone decides footerVisibility,
        // which is later applied to the list, the sheet layout and the caption view.
        if ((dirtyFlags & 0x480L) != 0) {
            footerVisibility = footerVisible ? View.VISIBLE : View.GONE;
        }
        // Example: with footerVisible true and headerVisible true, rootLayout gets GONE. With
        // footerVisible true and headerVisible false, it gets VISIBLE.
        if ((dirtyFlags & 0x580L) != 0) {
            // the options are shown only while the footer is visible and the header is not
            optionsVisibility = (footerVisible && !headerVisible) ? View.VISIBLE : View.GONE;
        }
        // Example: emptyVisible false with refreshing true gives true, so bottomBar2 becomes
        // visible and clickable and emptyBinding is disabled.
        if ((dirtyFlags & 0x430L) != 0) {
            emptyOrRefreshing = emptyVisible || refreshing;
            blockerVisibility = emptyOrRefreshing ? View.VISIBLE : View.GONE;
        }

        // While refreshing, the header binding is set to loading and the footer binding is
        // disabled. Both follow the flag back when it clears.
        if ((dirtyFlags & 0x420L) != 0) {
            this.headerBinding.setLoading(refreshing);
            this.footerBinding.setDisabled(refreshing);
        }
        // One retry listener is shared by three included bindings and subtitleView, so a null
        // listener is passed to all four.
        if ((dirtyFlags & 0x440L) != 0) {
            this.headerBinding.setClickListener(onRetryClickListener);
            this.footerBinding.setClickListener(onRetryClickListener);
            this.actionBinding.setOnClickListener(onRetryClickListener);
            this.subtitleView.setOnClickListener(onRetryClickListener);
        }
        // This runs only on a full rebind. It sets the labels, button type strings, hint and
        // footer icon once, from resources and literals.
        if ((dirtyFlags & 0x400L) != 0) {
            this.headerBinding.setLabel(getRoot().getResources().getString(R.string.topup_option_card));
            this.headerBinding.setButtonType("orange");
            this.footerBinding.setIcon(i.b.d.a.a.b(getRoot().getContext(), R.drawable.ic_paypal));
            this.footerBinding.setLabel(getRoot().getResources().getString(R.string.topup_option_paypal));
            this.footerBinding.setButtonType("outline_blue");
            this.emptyBinding.setHint(getRoot().getResources().getString(R.string.euro));
            this.actionBinding.setTitle(getRoot().getResources().getString(R.string.action_options));
            this.actionBinding.setSubtitle("orange");
            // The infoText text is the string resource with one space added on each side.
            i.i.b.f_2.Y(this.infoText, new StringBuilder(" ").append(this.infoText.getResources().getString(R.string.or)).append(" ").toString());
        }
        // The empty flag sets the footer binding to loading and the action binding to selected.
        if ((dirtyFlags & 0x410L) != 0) {
            this.footerBinding.setLoading(emptyVisible);
            this.actionBinding.setSelected(emptyVisible);
        }
        if ((dirtyFlags & 0x580L) != 0) {
            this.rootLayout.setVisibility(optionsVisibility);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.recyclerView.setVisibility(footerVisibility);
            this.sheetLayout.setVisibility(footerVisibility);
            this.captionView.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x430L) != 0) {
            this.emptyBinding.setDisabled(emptyOrRefreshing);
            // bottomBar2 is made clickable exactly when it is shown.
            this.bottomBar2.setClickable(emptyOrRefreshing);
            this.bottomBar2.setVisibility(blockerVisibility);
        }
        // The included bindings execute last, after every value above is set, so they apply those
        // values in this pass.
        ViewDataBinding.executeBindingsOn(this.emptyBinding);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.footerBinding);
        ViewDataBinding.executeBindingsOn(this.actionBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
