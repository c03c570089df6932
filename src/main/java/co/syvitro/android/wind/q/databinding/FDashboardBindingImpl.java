/*
 * Binds the dashboard's views from four variables and an included account picker binding. Each
 * setter stores its value, raises one dirty bit, notifies observers under its BR id and schedules
 * a rebind. executeBindings takes and clears the dirty bits under the lock, then updates only the
 * views whose bits are set. invalidateAll sets bit 0x40, which every mask in executeBindings
 * includes, so one call refreshes all views. The picker is invalidated, given the lifecycle owner
 * and executed together with this binding.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.syvitro.android.wind.common.model.WError;
import co.syvitro.android.wind.q.R;

/**
 * Binds the dashboard layout: the account picker include, the list, the toolbar icons, the support
 * button and the two unread counters. The icons and counters of siebel campaigns, speed tests and
 * unread messages show only while their count is positive.
 */
public class FDashboardBindingImpl extends FDashboardBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the number of view slots, indices 0 to 12, that mapBindings fills and the
        // constructor casts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The account picker is a direct child of the root and lands in slot 9.
        sIncludes.setIncludes(0, 
            new String[] {"l_account_picker"},
            new int[] {9},
            new int[] {R.layout.l_account_picker});
        // Views that carry an id but no binding expression get slots 10, 11 and 12, so the
        // constructor can still hand them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.refresh_layout, 11);
        sViewsWithIds.put(R.id.dashboardRV, 12);
    }

    public FDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the number of observed local fields; the account picker, slot 9, is local field 0.
     */
    public FDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: accountPickerL is field 0.
        super(bindingComponent, root, 1
            , (co.syvitro.android.wind.q.databinding.LAccountPickerBinding) bindings[9]
            , (carbon.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (co.syvitro.android.wind.q.view.refresh.PowerRefreshLayout) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (carbon.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Registering the picker as a contained binding routes its change notifications to
        // onFieldChange as local field 0.
        setContainedBinding(this.accountPickerL);
        // The tags only marked these views for mapBindings; clearing them leaves a null tag for
        // any other code that reads it.
        this.logoIV.setTag(null);
        this.notifIV.setTag(null);
        this.rootL.setTag(null);
        this.siebelIV.setTag(null);
        this.speedTestsIV.setTag(null);
        this.supportFAB.setTag(null);
        this.thumbIV.setTag(null);
        this.unreadSiebelTV.setTag(null);
        this.unreadTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 replaces any pending bits, which loses nothing because 0x40 is in
                // every mask below.
                mDirtyFlags = 0x40L;
        }
        accountPickerL.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is also pending while only the included picker has unapplied changes.
        if (accountPickerL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are BR values. An unknown id returns false so the caller knows this layout lacks
        // that variable. The three counts are unboxed from Integer, so a null count throws a
        // NullPointerException.
        if (44 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (53 == variableId) {
            setSpeedTests((int) variable);
        }
        else if (52 == variableId) {
            setSiebelCampaigns((int) variable);
        }
        else if (26 == variableId) {
            setInboxUnread((int) variable);
        }
        else if (10 == variableId) {
            setError((WError) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // The bit raised here is the one that executeBindings tests with mask 0x42.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setSpeedTests(int SpeedTests) {
        this.mSpeedTests = SpeedTests;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setSiebelCampaigns(int SiebelCampaigns) {
        this.mSiebelCampaigns = SiebelCampaigns;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setInboxUnread(int InboxUnread) {
        this.mInboxUnread = InboxUnread;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setError(@Nullable WError Error) {
        // No view reads the error, so it marks nothing dirty.
        this.mError = Error;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included picker observes LiveData with the same owner as this binding.
        accountPickerL.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only BR id 0 counts as a change of the picker: it raises bit 0x1, and returning
                // true asks for a rebind. Any other id is ignored.
                return onChangeAccountPickerL((co.syvitro.android.wind.q.databinding.LAccountPickerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountPickerL(co.syvitro.android.wind.q.databinding.LAccountPickerBinding AccountPickerL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass raises
            // bits for the next pass instead of having them wiped afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        int speedTests = mSpeedTests;
        int siebelCampaigns = mSiebelCampaigns;
        int inboxUnread = mInboxUnread;
        // These defaults are never applied to a view, because each one is only read inside the
        // branch with the same mask that computes it.
        int speedTestsViewVISIBLEViewGONE = 0;
        java.lang.String stringSiebelCampaigns = null;
        int siebelCampaignsViewVISIBLEViewGONE = 0;
        java.lang.String stringInboxUnread = null;
        int inboxUnreadViewVISIBLEViewGONE = 0;

        // Zero or a negative count gives GONE: speedTests 2 shows the icon, 0 hides it.
        if ((dirtyFlags & 0x44L) != 0) {
                speedTestsViewVISIBLEViewGONE = ((speedTests) > (0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x48L) != 0) {
                stringSiebelCampaigns = java.lang.Integer.toString(siebelCampaigns);
                // siebelCampaigns 3 gives text "3" and VISIBLE for both the icon and the counter;
                // 0 still sets text "0" but hides both.
                siebelCampaignsViewVISIBLEViewGONE = ((siebelCampaigns) > (0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x50L) != 0) {
                stringInboxUnread = java.lang.Integer.toString(inboxUnread);
                inboxUnreadViewVISIBLEViewGONE = ((inboxUnread) > (0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // One listener serves the toolbar icons, the support button and the account picker.
        if ((dirtyFlags & 0x42L) != 0) {
            this.accountPickerL.setOnClickListener(onClickListener);
            this.logoIV.setOnClickListener(onClickListener);
            this.notifIV.setOnClickListener(onClickListener);
            this.siebelIV.setOnClickListener(onClickListener);
            this.speedTestsIV.setOnClickListener(onClickListener);
            this.supportFAB.setOnClickListener(onClickListener);
            this.thumbIV.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.siebelIV.setVisibility(siebelCampaignsViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.unreadSiebelTV, stringSiebelCampaigns);
            this.unreadSiebelTV.setVisibility(siebelCampaignsViewVISIBLEViewGONE);
        }
        // Speed tests have an icon but no counter view, so only visibility is applied.
        if ((dirtyFlags & 0x44L) != 0) {
            this.speedTestsIV.setVisibility(speedTestsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.unreadTV, stringInboxUnread);
            this.unreadTV.setVisibility(inboxUnreadViewVISIBLEViewGONE);
        }
        // The picker's own pending bindings run right after this binding's, in the same pass.
        executeBindingsOn(accountPickerL);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountPickerL
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): speedTests
        flag 3 (0x8L): siebelCampaigns
        flag 4 (0x10L): inboxUnread
        flag 5 (0x20L): error
        flag 6 (0x40L): null
    flag mapping end*/
}
