/*
 * Binds the f_about layout: static tables say where each view and included row sits, the
 * constructor turns the 25-slot array from mapBindings into fields, and executeBindings pushes
 * titles, icons and the click listener into them. Change tracking lives in mDirtyFlags, always
 * touched under synchronized(this): bits 0 to 9 record a change reported by one of the ten rows,
 * bit 10 a new click listener and bit 11 a full invalidation. Setters and invalidateAll only set
 * bits and call requestRebind; the views change later, when executeBindings reads and clears the
 * bits. Invalidation, lifecycle owner and pending-binding checks are passed on to each of the ten
 * rows.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FAboutBindingImpl extends FAboutBinding {

    /**
     * Sized 25, the number of slots mapBindings fills, so every index used in these tables and in
     * the constructor must stay below 25.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // The ten includes sit inside the view at slot 3 (mboundView3) and take slots 5 to 14 in
        // list order; the constructor reads them back as customerSupport 5, remainingBalance 6,
        // recharge 7, stores 8, announcements 9, terms 10, speedMap 11, speedTest 12, windApps 13
        // and acknowledgements 14.
        sIncludes.setIncludes(3, 
            new String[] {"l_about", "l_about", "l_about", "l_about", "l_about", "l_about", "l_about", "l_about", "l_about", "l_about"},
            new int[] {5, 6, 7, 8, 9, 10, 11, 12, 13, 14},
            new int[] {co.syvitro.android.wind.q.R.layout.l_about, co.syvitro.android.wind.q.R.layout.l_about, co.syvitro.android.wind.q.R.layout.l_about, co.syvitro.android.wind.q.R.layout.l_about, co.syvitro.android.wind.q.R.layout.l_about, co.syvitro.android.wind.q.R.layout.l_about, co.syvitro.android.wind.q.R.layout.l_about, co.syvitro.android.wind.q.R.layout.l_about, co.syvitro.android.wind.q.R.layout.l_about, co.syvitro.android.wind.q.R.layout.l_about});
        // Views located only by their id take slots 15 to 24; slots 0 to 4 hold the root, the
        // LinearLayout at 3 and the images at 1, 2 and 4, which are found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.appbar, 15);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.collapsing, 16);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.toolbar, 17);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.circle_collapsed_target, 18);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.headerIV, 19);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.socialL, 20);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.anchorV, 21);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.versionTV, 22);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.scrollV, 23);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.logoIV, 24);
    }
    /**
     * Root CoordinatorLayout from slot 0, held so its tag can be cleared.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * LinearLayout from slot 3 that holds the ten included rows.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView3;

    public FAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree under root once and returns the 25-slot array, using
        // sIncludes and sViewsWithIds to decide which slot each view or included binding fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed up is the count of observable local fields, matching localFieldId 0 to 9 in
     * onFieldChange. Each cast must match the slot tables, for example acknowledgements from slot
     * 14, fbIV from 1, ytIV from 2 and syvitroIV from 4; a wrong index yields a ClassCastException
     * or the wrong view.
     */
    public FAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (co.syvitro.android.wind.q.databinding.LAboutBinding) bindings[14]
            , (android.view.View) bindings[21]
            , (co.syvitro.android.wind.q.databinding.LAboutBinding) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[16]
            , (co.syvitro.android.wind.q.databinding.LAboutBinding) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (co.syvitro.android.wind.q.databinding.LAboutBinding) bindings[7]
            , (co.syvitro.android.wind.q.databinding.LAboutBinding) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (android.widget.RelativeLayout) bindings[20]
            , (co.syvitro.android.wind.q.databinding.LAboutBinding) bindings[11]
            , (co.syvitro.android.wind.q.databinding.LAboutBinding) bindings[12]
            , (co.syvitro.android.wind.q.databinding.LAboutBinding) bindings[8]
            , (co.syvitro.android.wind.q.databinding.LAboutBinding) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (co.syvitro.android.wind.q.databinding.LAboutBinding) bindings[13]
            , (android.widget.ImageView) bindings[2]
            );
        // Marks each row as contained by this binding, so a rebind the row requests is routed
        // through this binding and carried out by the executeBindingsOn calls at the end of
        // executeBindings.
        setContainedBinding(this.acknowledgements);
        setContainedBinding(this.announcements);
        setContainedBinding(this.customerSupport);
        // The root, the LinearLayout and the three images were found by tag; their tags are
        // cleared now that they are held in fields.
        this.fbIV.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.recharge);
        setContainedBinding(this.remainingBalance);
        setContainedBinding(this.speedMap);
        setContainedBinding(this.speedTest);
        setContainedBinding(this.stores);
        setContainedBinding(this.terms);
        this.syvitroIV.setTag(null);
        setContainedBinding(this.windApps);
        this.ytIV.setTag(null);
        // Stores this binding on the root view so a later bind or DataBindingUtil.getBinding on
        // that view returns this same object.
        setRootTag(root);
        // Called last, after every field is assigned, because invalidateAll uses each row; it
        // queues the first full pass with bit 11.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 11 alone rather than ORing; dropping other pending bits is
     * harmless because a bit-11 pass reloads every title and icon and also pushes the listener,
     * since the 0xc00 test includes bit 11. The rows are invalidated too and requestRebind
     * schedules one pass for the whole tree.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This also overwrites the all-ones starting value that the mDirtyFlags
                // initializer sets just before the constructor body calls invalidateAll.
                mDirtyFlags = 2048L;
        }
        customerSupport.invalidateAll();
        remainingBalance.invalidateAll();
        recharge.invalidateAll();
        stores.invalidateAll();
        announcements.invalidateAll();
        terms.invalidateAll();
        speedMap.invalidateAll();
        speedTest.invalidateAll();
        windApps.invalidateAll();
        acknowledgements.invalidateAll();
        requestRebind();
    }

    /**
     * True as soon as this binding has any dirty bit or any row still has work; the rows are
     * checked in turn and the first hit ends the scan.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (customerSupport.hasPendingBindings()) {
            return true;
        }
        if (remainingBalance.hasPendingBindings()) {
            return true;
        }
        if (recharge.hasPendingBindings()) {
            return true;
        }
        if (stores.hasPendingBindings()) {
            return true;
        }
        if (announcements.hasPendingBindings()) {
            return true;
        }
        if (terms.hasPendingBindings()) {
            return true;
        }
        if (speedMap.hasPendingBindings()) {
            return true;
        }
        if (speedTest.hasPendingBindings()) {
            return true;
        }
        if (windApps.hasPendingBindings()) {
            return true;
        }
        if (acknowledgements.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Any id other than 44 returns false and changes nothing, telling the caller the variable does
     * not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the generated id of the onClickListener variable
        if (44 == variableId) {
            // A non-null value that is not a View.OnClickListener throws ClassCastException here;
            // null passes through and clears the listener.
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written first so observers notified for id 44 already read the new value
     * through getOnClickListener. The view update is deferred: with flags at 0, a new listener
     * leaves 0x400, which passes the 0xc00 test in executeBindings and reaches the thirteen click
     * targets while the 0x800 resource block is skipped.
     */
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Every row gets the same owner, so anything lifecycle-aware in the rows follows the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        customerSupport.setLifecycleOwner(lifecycleOwner);
        remainingBalance.setLifecycleOwner(lifecycleOwner);
        recharge.setLifecycleOwner(lifecycleOwner);
        stores.setLifecycleOwner(lifecycleOwner);
        announcements.setLifecycleOwner(lifecycleOwner);
        terms.setLifecycleOwner(lifecycleOwner);
        speedMap.setLifecycleOwner(lifecycleOwner);
        speedTest.setLifecycleOwner(lifecycleOwner);
        windApps.setLifecycleOwner(lifecycleOwner);
        acknowledgements.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId has its own order, not the include slots: 0 is announcements, 1 customerSupport
     * and so on up to 9 terms. A true result makes the base class request a rebind; unknown ids
     * return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAnnouncements((co.syvitro.android.wind.q.databinding.LAboutBinding) object, fieldId);
            case 1 :
                return onChangeCustomerSupport((co.syvitro.android.wind.q.databinding.LAboutBinding) object, fieldId);
            case 2 :
                return onChangeStores((co.syvitro.android.wind.q.databinding.LAboutBinding) object, fieldId);
            case 3 :
                return onChangeAcknowledgements((co.syvitro.android.wind.q.databinding.LAboutBinding) object, fieldId);
            case 4 :
                return onChangeSpeedMap((co.syvitro.android.wind.q.databinding.LAboutBinding) object, fieldId);
            case 5 :
                return onChangeRecharge((co.syvitro.android.wind.q.databinding.LAboutBinding) object, fieldId);
            case 6 :
                return onChangeWindApps((co.syvitro.android.wind.q.databinding.LAboutBinding) object, fieldId);
            case 7 :
                return onChangeRemainingBalance((co.syvitro.android.wind.q.databinding.LAboutBinding) object, fieldId);
            case 8 :
                return onChangeSpeedTest((co.syvitro.android.wind.q.databinding.LAboutBinding) object, fieldId);
            case 9 :
                return onChangeTerms((co.syvitro.android.wind.q.databinding.LAboutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 from the row sets this row's bit, here 0x1; any other field id returns false.
     * The nine handlers below follow the same pattern with bits 0x2 through 0x200.
     */
    public final boolean onChangeAnnouncements(co.syvitro.android.wind.q.databinding.LAboutBinding AnnouncementsL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCustomerSupport(co.syvitro.android.wind.q.databinding.LAboutBinding CustomerSupportL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStores(co.syvitro.android.wind.q.databinding.LAboutBinding StoresL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAcknowledgements(co.syvitro.android.wind.q.databinding.LAboutBinding acknowledgementsL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSpeedMap(co.syvitro.android.wind.q.databinding.LAboutBinding speedMapL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRecharge(co.syvitro.android.wind.q.databinding.LAboutBinding rechargeL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWindApps(co.syvitro.android.wind.q.databinding.LAboutBinding WindAppsL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRemainingBalance(co.syvitro.android.wind.q.databinding.LAboutBinding RemainingBalanceL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSpeedTest(co.syvitro.android.wind.q.databinding.LAboutBinding speedTestL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * terms takes the highest row bit, 0x200, just below the listener bit 0x400.
     */
    public final boolean onChangeTerms(co.syvitro.android.wind.q.databinding.LAboutBinding termsL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock, so a change that arrives while views are being
     * updated sets a fresh bit and gets its own pass instead of being lost. The listener is read
     * once into a local so every target gets the same value in this pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String textWindAppsTitle = null;
        java.lang.String textAcknowledgementsTitle = null;
        java.lang.String textSpeedMapTitle = null;
        java.lang.String textCustomerSupportTitle = null;
        android.graphics.drawable.Drawable drawableRechargeIcon = null;
        java.lang.String textRemainingBalanceTitle = null;
        android.graphics.drawable.Drawable drawableCustomerSupportIcon = null;
        android.graphics.drawable.Drawable drawableStoresIcon = null;
        android.graphics.drawable.Drawable drawableRemainingBalanceIcon = null;
        java.lang.String textTermsTitle = null;
        java.lang.String textStoresTitle = null;
        java.lang.String textAnnouncementsTitle = null;
        java.lang.String textRechargeTitle = null;
        java.lang.String textSpeedTestTitle = null;

        // Bit 11 is set only by invalidateAll, so strings and drawables are loaded on the first
        // pass and on later full invalidations, not on listener changes. Ten titles are loaded but
        // only four icons: customerSupport, recharge and remainingBalance share btn_call and
        // stores uses btn_store; the other six rows get no icon here.
        if ((dirtyFlags & 0x800L) != 0) {


            // read android.content.res.Resources.getString(android.content.res.Resources, int)
            textWindAppsTitle = getRoot().getResources().getString(co.syvitro.android.wind.q.R.string.wind_apps);
            // read android.content.res.Resources.getString(android.content.res.Resources, int)
            textAcknowledgementsTitle = getRoot().getResources().getString(co.syvitro.android.wind.q.R.string.acknowledgements);
            // read android.content.res.Resources.getString(android.content.res.Resources, int)
            textSpeedMapTitle = getRoot().getResources().getString(co.syvitro.android.wind.q.R.string.speed_maps);
            // read android.content.res.Resources.getString(android.content.res.Resources, int)
            textCustomerSupportTitle = getRoot().getResources().getString(co.syvitro.android.wind.q.R.string.contact_customer_support);
            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(android.content.Context, int)
            drawableRechargeIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), co.syvitro.android.wind.q.R.drawable.btn_call);
            // read android.content.res.Resources.getString(android.content.res.Resources, int)
            textRemainingBalanceTitle = getRoot().getResources().getString(co.syvitro.android.wind.q.R.string.contact_remaining_balance);
            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(android.content.Context, int)
            drawableCustomerSupportIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), co.syvitro.android.wind.q.R.drawable.btn_call);
            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(android.content.Context, int)
            drawableStoresIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), co.syvitro.android.wind.q.R.drawable.btn_store);
            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(android.content.Context, int)
            drawableRemainingBalanceIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), co.syvitro.android.wind.q.R.drawable.btn_call);
            // read android.content.res.Resources.getString(android.content.res.Resources, int)
            textTermsTitle = getRoot().getResources().getString(co.syvitro.android.wind.q.R.string.terms_of_use);
            // read android.content.res.Resources.getString(android.content.res.Resources, int)
            textStoresTitle = getRoot().getResources().getString(co.syvitro.android.wind.q.R.string.stores_title);
            // read android.content.res.Resources.getString(android.content.res.Resources, int)
            textAnnouncementsTitle = getRoot().getResources().getString(co.syvitro.android.wind.q.R.string.announcements);
            // read android.content.res.Resources.getString(android.content.res.Resources, int)
            textRechargeTitle = getRoot().getResources().getString(co.syvitro.android.wind.q.R.string.contact_recharge);
            // read android.content.res.Resources.getString(android.content.res.Resources, int)
            textSpeedTestTitle = getRoot().getResources().getString(co.syvitro.android.wind.q.R.string.speed_test);
        }
        // 0xc00 is bits 10 and 11 together, so the listener is pushed after a full invalidation or
        // after setOnClickListener. The same object, possibly null, goes to all ten rows and to
        // fbIV, syvitroIV and ytIV, so its onClick has to tell them apart by the view it receives.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.acknowledgements.setOnClickListener(onClickListener);
            this.announcements.setOnClickListener(onClickListener);
            this.customerSupport.setOnClickListener(onClickListener);
            this.fbIV.setOnClickListener(onClickListener);
            this.recharge.setOnClickListener(onClickListener);
            this.remainingBalance.setOnClickListener(onClickListener);
            this.speedMap.setOnClickListener(onClickListener);
            this.speedTest.setOnClickListener(onClickListener);
            this.stores.setOnClickListener(onClickListener);
            this.terms.setOnClickListener(onClickListener);
            this.syvitroIV.setOnClickListener(onClickListener);
            this.windApps.setOnClickListener(onClickListener);
            this.ytIV.setOnClickListener(onClickListener);
        }
        // Tested on the same bit as the load block, so these locals hold the loaded values rather
        // than their null defaults.
        if ((dirtyFlags & 0x800L) != 0) {

            this.acknowledgements.setTitle(textAcknowledgementsTitle);
            this.announcements.setTitle(textAnnouncementsTitle);
            this.customerSupport.setIcon(drawableCustomerSupportIcon);
            this.customerSupport.setTitle(textCustomerSupportTitle);
            this.recharge.setIcon(drawableRechargeIcon);
            this.recharge.setTitle(textRechargeTitle);
            this.remainingBalance.setIcon(drawableRemainingBalanceIcon);
            this.remainingBalance.setTitle(textRemainingBalanceTitle);
            this.speedMap.setTitle(textSpeedMapTitle);
            this.speedTest.setTitle(textSpeedTestTitle);
            this.stores.setIcon(drawableStoresIcon);
            this.stores.setTitle(textStoresTitle);
            this.terms.setTitle(textTermsTitle);
            this.windApps.setTitle(textWindAppsTitle);
        }
        // Runs after all setters above so each row binds, in this same pass, the titles, icons and
        // listener just given to it; a row with nothing pending returns without work.
        executeBindingsOn(customerSupport);
        executeBindingsOn(remainingBalance);
        executeBindingsOn(recharge);
        executeBindingsOn(stores);
        executeBindingsOn(announcements);
        executeBindingsOn(terms);
        executeBindingsOn(speedMap);
        executeBindingsOn(speedTest);
        executeBindingsOn(windApps);
        executeBindingsOn(acknowledgements);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): announcements
        flag 1 (0x2L): customerSupport
        flag 2 (0x4L): stores
        flag 3 (0x8L): acknowledgements
        flag 4 (0x10L): speedMap
        flag 5 (0x20L): recharge
        flag 6 (0x40L): windApps
        flag 7 (0x80L): remainingBalance
        flag 8 (0x100L): speedTest
        flag 9 (0x200L): terms
        flag 10 (0x400L): onClickListener
        flag 11 (0x800L): null
    flag mapping end*/
}
