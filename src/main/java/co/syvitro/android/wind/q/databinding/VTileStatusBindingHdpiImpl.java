/*
 * Turns an Item, a Status and a BalanceSummary into a status tile made of a background container,
 * two text views, three included info rows and an included button. Each setter stores its value,
 * ORs one dirty bit and requests a rebind. executeBindings takes and clears the bits under the
 * lock and recomputes only the groups whose mask meets them. It then pushes the results into the
 * included bindings and runs their own passes. invalidateAll sets the one bit every mask contains,
 * so the first pass after construction fills every bound view, including the fixed icons and
 * button text.
 */
package co.syvitro.android.wind.q.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.syvitro.android.wind.common.configuration.model.Item;
import co.syvitro.android.wind.common.model.BalanceSummary;
import co.syvitro.android.wind.common.model.BalanceSummaryItem;
import co.syvitro.android.wind.common.model.Status;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.util.helper.BindingHelper;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

/**
 * Binds the hdpi v_tile_status layout: the item's background, the basket balance and expiry of
 * the status, and three l_status_tile_info rows (voice, sms, data) from the balance summary, up
 * to three entries each. An unlimited entry shows the unlimited symbol instead of its value.
 * date2TV, dateSubTV and sellInfoIV are filled by DashboardStatusTile, and the listeners of
 * analysisBTN and sellInfoIV by the dashboard adapter, so no expression touches them.
 */
public class VTileStatusBindingHdpiImpl extends VTileStatusBinding  {

    /**
     * Sized to the same thirteen slots that mapBindings fills; each setIncludes entry gives a
     * parent slot, the include names, the slots their child bindings land in, and the layout ids
     * they are inflated from.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The three info rows sit in statusL (slot 4); the analysis button sits in mainL (slot 5).
        sIncludes.setIncludes(4, 
            new String[] {"l_status_tile_info", "l_status_tile_info", "l_status_tile_info"},
            new int[] {6, 7, 8},
            new int[] {R.layout.l_status_tile_info, R.layout.l_status_tile_info, R.layout.l_status_tile_info});
        sIncludes.setIncludes(5, 
            new String[] {"v_tbbutton"},
            new int[] {9},
            new int[] {R.layout.v_tbbutton});
        // Views listed here are located by resource id and land in slots 10 to 12, after the slots
        // of the views found by tag and of the includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dateSubTV, 10);
        sViewsWithIds.put(R.id.date2TV, 11);
        sViewsWithIds.put(R.id.sellInfoIV, 12);
    }
    // views
    @NonNull
    public final co.syvitro.android.wind.q.databinding.LStatusTileInfoBinding mboundView6;
    /**
     * The three rows use the same l_status_tile_info layout; executeBindings feeds mboundView6
     * from the voice list, this one from the sms list and mboundView8 from the data list, and
     * gives each row its own icon.
     */
    @NonNull
    public final co.syvitro.android.wind.q.databinding.LStatusTileInfoBinding mboundView7;
    @NonNull
    public final co.syvitro.android.wind.q.databinding.LStatusTileInfoBinding mboundView8;

    /**
     * mapBindings walks the inflated root once and returns the views and child bindings in the
     * slot order set up by sIncludes and sViewsWithIds.
     */
    public VTileStatusBindingHdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public VTileStatusBindingHdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: analysisBTN is field 0. The rows have no id and are not observed.
        super(bindingComponent, root, 1
            , (co.syvitro.android.wind.q.databinding.VTbbuttonBinding) bindings[9]
            , (co.syvitro.android.wind.q.view.AnimatedTextView) bindings[2]
            , (co.syvitro.android.wind.q.view.AnimatedTextView) bindings[11]
            , (co.syvitro.android.wind.q.view.AnimatedTextView) bindings[10]
            , (co.syvitro.android.wind.q.view.AnimatedTextView) bindings[3]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Linking each child binding to this one routes a rebind that the child requests through
        // this binding, whose pass runs the child via executeBindingsOn.
        setContainedBinding(this.analysisBTN);
        // The tags were needed only for mapBindings to find these views, so they are cleared once
        // the fields hold them.
        this.balanceTV.setTag(null);
        this.dateTV.setTag(null);
        this.imgContainerL.setTag(null);
        this.mainL.setTag(null);
        this.mboundView6 = (co.syvitro.android.wind.q.databinding.LStatusTileInfoBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (co.syvitro.android.wind.q.databinding.LStatusTileInfoBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (co.syvitro.android.wind.q.databinding.LStatusTileInfoBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.rootL.setTag(null);
        this.statusL.setTag(null);
        setRootTag(root);
        // invalidateAll must run last: it calls into mboundView6 to 8 and analysisBTN, which are
        // assigned only above, and its requestRebind schedules the first full pass.
        invalidateAll();
    }

    /**
     * This replaces the flags with 0x20 rather than ORing into them; 0x20 is the bit that all four
     * masks in executeBindings share, so one pass redraws every group. Each child binding is
     * invalidated too, because its own flags decide what its pass redraws.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        analysisBTN.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's bits under the lock, then each child in turn, and returns at the first
     * one with work pending; false means neither the tile nor any include has anything to redraw.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (analysisBTN.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The accepted ids are the ones the setters pass to notifyPropertyChanged; an unknown id
     * returns false without storing anything, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setItem((Item) variable);
        }
        else if (54 == variableId) {
            setStatus((Status) variable);
        }
        else if (2 == variableId) {
            setBalanceSummary((BalanceSummary) variable);
        }
        else if (44 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x2, so a pass after this call alone redraws just the background: 0x2 & 0x22 =
     * 0x2, while 0x2 & 0x24 and 0x2 & 0x28 are both 0. A null item is stored as is.
     */
    @Override
    public void setItem(@Nullable Item Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is matched only by the 0x24 mask, so the balance and expiry texts are redrawn and
     * the rows are left alone.
     */
    @Override
    public void setStatus(@Nullable Status Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is matched only by the 0x28 mask, which rebuilds all eighteen row values even when
     * only one of the three lists changed.
     */
    @Override
    public void setBalanceSummary(@Nullable BalanceSummary BalanceSummary) {
        this.mBalanceSummary = BalanceSummary;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // No view reads the listener, so it marks nothing dirty.
        this.mOnClickListener = OnClickListener;
    }

    /**
     * The includes get the same owner as this binding, so any lifecycle-aware observation inside
     * them follows the tile's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        analysisBTN.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is analysisBTN and no other local field exists, so any other id is reported as
     * unchanged.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAnalysisBTN((co.syvitro.android.wind.q.databinding.VTbbuttonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change with field id 0 on the button binding is taken and reported with true; any other id
     * returns false.
     */
    private boolean onChangeAnalysisBTN(co.syvitro.android.wind.q.databinding.VTbbuttonBinding AnalysisBTN, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in none of the masks in executeBindings, so the pass it causes
                    // reaches only the executeBindingsOn calls at its end.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Taking and zeroing the bits inside the lock means a setter that runs during this pass ORs a
     * fresh bit and requests another rebind, instead of having its bit wiped at the end. Values
     * are computed first and written to views afterwards, and each write is guarded by the same
     * mask as its computation.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so every view in this pass sees the same item,
        // status and summary even if a setter replaces one of them meanwhile.
        Item item = mItem;
        Status status = mStatus;
        BalanceSummary balanceSummary = mBalanceSummary;
        java.lang.String itemBackground = null;
        Drawable drawableItemBackground = null;
        java.lang.String statusBasketBalance = null;
        java.lang.String statusBasketExpiryDate = null;
        java.util.ArrayList<BalanceSummaryItem> balanceSummaryVoice = null;
        java.lang.String balanceSummaryVoiceTitle1 = null;
        java.lang.String balanceSummaryVoiceSubtitle1 = null;
        java.lang.String balanceSummaryVoiceTitle2 = null;
        java.lang.String balanceSummaryVoiceSubtitle2 = null;
        java.lang.String balanceSummaryVoiceTitle3 = null;
        java.lang.String balanceSummaryVoiceSubtitle3 = null;
        java.util.ArrayList<BalanceSummaryItem> balanceSummarySms = null;
        java.lang.String balanceSummarySmsTitle1 = null;
        java.lang.String balanceSummarySmsSubtitle1 = null;
        java.lang.String balanceSummarySmsTitle2 = null;
        java.lang.String balanceSummarySmsSubtitle2 = null;
        java.lang.String balanceSummarySmsTitle3 = null;
        java.lang.String balanceSummarySmsSubtitle3 = null;
        java.util.ArrayList<BalanceSummaryItem> balanceSummaryData = null;
        java.lang.String balanceSummaryDataTitle1 = null;
        java.lang.String balanceSummaryDataSubtitle1 = null;
        java.lang.String balanceSummaryDataTitle2 = null;
        java.lang.String balanceSummaryDataSubtitle2 = null;
        java.lang.String balanceSummaryDataTitle3 = null;
        java.lang.String balanceSummaryDataSubtitle3 = null;

        // The item's background colour, or tile_background when it has none.
        if ((dirtyFlags & 0x22L) != 0) {
            // With a null item, itemBackground stays null and is handed to the same emptiness
            // check below.
            if (item != null) {
                itemBackground = item.getBackground();
            }
            // The fallback drawable is loaded with the container's own context, the same view
            // whose background it becomes.
            drawableItemBackground = !UtilitiesHelper.isEmpty(itemBackground)
                    ? BindingHelper.getDrawable(itemBackground)
                    : AppCompatResources.getDrawable(imgContainerL.getContext(), R.drawable.tile_background);
        }
        // A null status blanks the balance and the expiry date.
        if ((dirtyFlags & 0x24L) != 0) {
            if (status != null) {
                statusBasketBalance = status.getBasketBalance();
                statusBasketExpiryDate = status.getBasketExpiryDate();
            }
        }
        // A missing entry leaves its title null; a row whose first title is empty is hidden by
        // l_status_tile_info itself.
        if ((dirtyFlags & 0x28L) != 0) {
            // A null summary leaves all three lists null, so every title and subtitle of every row
            // stays null; the rows are sent these nulls rather than being left with earlier
            // values.
            if (balanceSummary != null) {
                balanceSummaryVoice = balanceSummary.getVoice();
            }
            // getFromList returns null for a null list or an index outside it. A voice list with
            // two entries therefore fills title1, subtitle1, title2 and subtitle2 and leaves the
            // third pair null.
            BalanceSummaryItem balanceSummaryVoiceItem1 = getFromList(balanceSummaryVoice, 0);
            if (balanceSummaryVoiceItem1 != null) {
                // Only a flag equal to Boolean.FALSE shows the entry's own value; true, or null if
                // the getter returns one, shows the unlimited_symbol string. The subtitle is the
                // destination in both cases.
                balanceSummaryVoiceTitle1 = Boolean.FALSE.equals(balanceSummaryVoiceItem1.getUnlimited())
                        ? balanceSummaryVoiceItem1.getFormattedValue()
                        : getRoot().getResources().getString(R.string.unlimited_symbol);
                balanceSummaryVoiceSubtitle1 = balanceSummaryVoiceItem1.getDestination();
            }
            BalanceSummaryItem balanceSummaryVoiceItem2 = getFromList(balanceSummaryVoice, 1);
            if (balanceSummaryVoiceItem2 != null) {
                balanceSummaryVoiceTitle2 = Boolean.FALSE.equals(balanceSummaryVoiceItem2.getUnlimited())
                        ? balanceSummaryVoiceItem2.getFormattedValue()
                        : getRoot().getResources().getString(R.string.unlimited_symbol);
                balanceSummaryVoiceSubtitle2 = balanceSummaryVoiceItem2.getDestination();
            }
            BalanceSummaryItem balanceSummaryVoiceItem3 = getFromList(balanceSummaryVoice, 2);
            if (balanceSummaryVoiceItem3 != null) {
                balanceSummaryVoiceTitle3 = Boolean.FALSE.equals(balanceSummaryVoiceItem3.getUnlimited())
                        ? balanceSummaryVoiceItem3.getFormattedValue()
                        : getRoot().getResources().getString(R.string.unlimited_symbol);
                balanceSummaryVoiceSubtitle3 = balanceSummaryVoiceItem3.getDestination();
            }
            if (balanceSummary != null) {
                balanceSummarySms = balanceSummary.getSms();
            }
            BalanceSummaryItem balanceSummarySmsItem1 = getFromList(balanceSummarySms, 0);
            if (balanceSummarySmsItem1 != null) {
                // Sms and data entries take getCustomFormattedValue, while voice entries use
                // getFormattedValue; the unlimited rule is the same.
                balanceSummarySmsTitle1 = Boolean.FALSE.equals(balanceSummarySmsItem1.getUnlimited())
                        ? balanceSummarySmsItem1.getCustomFormattedValue()
                        : getRoot().getResources().getString(R.string.unlimited_symbol);
                balanceSummarySmsSubtitle1 = balanceSummarySmsItem1.getDestination();
            }
            BalanceSummaryItem balanceSummarySmsItem2 = getFromList(balanceSummarySms, 1);
            if (balanceSummarySmsItem2 != null) {
                balanceSummarySmsTitle2 = Boolean.FALSE.equals(balanceSummarySmsItem2.getUnlimited())
                        ? balanceSummarySmsItem2.getCustomFormattedValue()
                        : getRoot().getResources().getString(R.string.unlimited_symbol);
                balanceSummarySmsSubtitle2 = balanceSummarySmsItem2.getDestination();
            }
            BalanceSummaryItem balanceSummarySmsItem3 = getFromList(balanceSummarySms, 2);
            if (balanceSummarySmsItem3 != null) {
                balanceSummarySmsTitle3 = Boolean.FALSE.equals(balanceSummarySmsItem3.getUnlimited())
                        ? balanceSummarySmsItem3.getCustomFormattedValue()
                        : getRoot().getResources().getString(R.string.unlimited_symbol);
                balanceSummarySmsSubtitle3 = balanceSummarySmsItem3.getDestination();
            }
            if (balanceSummary != null) {
                balanceSummaryData = balanceSummary.getData();
            }
            BalanceSummaryItem balanceSummaryDataItem1 = getFromList(balanceSummaryData, 0);
            if (balanceSummaryDataItem1 != null) {
                balanceSummaryDataTitle1 = Boolean.FALSE.equals(balanceSummaryDataItem1.getUnlimited())
                        ? balanceSummaryDataItem1.getCustomFormattedValue()
                        : getRoot().getResources().getString(R.string.unlimited_symbol);
                balanceSummaryDataSubtitle1 = balanceSummaryDataItem1.getDestination();
            }
            BalanceSummaryItem balanceSummaryDataItem2 = getFromList(balanceSummaryData, 1);
            if (balanceSummaryDataItem2 != null) {
                balanceSummaryDataTitle2 = Boolean.FALSE.equals(balanceSummaryDataItem2.getUnlimited())
                        ? balanceSummaryDataItem2.getCustomFormattedValue()
                        : getRoot().getResources().getString(R.string.unlimited_symbol);
                balanceSummaryDataSubtitle2 = balanceSummaryDataItem2.getDestination();
            }
            BalanceSummaryItem balanceSummaryDataItem3 = getFromList(balanceSummaryData, 2);
            if (balanceSummaryDataItem3 != null) {
                balanceSummaryDataTitle3 = Boolean.FALSE.equals(balanceSummaryDataItem3.getUnlimited())
                        ? balanceSummaryDataItem3.getCustomFormattedValue()
                        : getRoot().getResources().getString(R.string.unlimited_symbol);
                balanceSummaryDataSubtitle3 = balanceSummaryDataItem3.getDestination();
            }
        }
        // Writes happen only after every value is computed, each under the mask used to compute
        // it, so a group whose computation was skipped also skips its write and keeps what it
        // showed.
        if ((dirtyFlags & 0x22L) != 0) {
            ViewBindingAdapter.setBackground(this.imgContainerL, drawableItemBackground);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.balanceTV, statusBasketBalance);
            TextViewBindingAdapter.setText(this.dateTV, statusBasketExpiryDate);
        }
        // Each row receives all six values whenever the summary bit or the full-refresh bit is
        // set; the row draws them when executeBindingsOn runs it at the end of this pass.
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView6.setTitle1(balanceSummaryVoiceTitle1);
            this.mboundView6.setSubtitle1(balanceSummaryVoiceSubtitle1);
            this.mboundView6.setTitle2(balanceSummaryVoiceTitle2);
            this.mboundView6.setSubtitle2(balanceSummaryVoiceSubtitle2);
            this.mboundView6.setTitle3(balanceSummaryVoiceTitle3);
            this.mboundView6.setSubtitle3(balanceSummaryVoiceSubtitle3);
            this.mboundView7.setTitle1(balanceSummarySmsTitle1);
            this.mboundView7.setSubtitle1(balanceSummarySmsSubtitle1);
            this.mboundView7.setTitle2(balanceSummarySmsTitle2);
            this.mboundView7.setSubtitle2(balanceSummarySmsSubtitle2);
            this.mboundView7.setTitle3(balanceSummarySmsTitle3);
            this.mboundView7.setSubtitle3(balanceSummarySmsSubtitle3);
            this.mboundView8.setTitle1(balanceSummaryDataTitle1);
            this.mboundView8.setSubtitle1(balanceSummaryDataSubtitle1);
            this.mboundView8.setTitle2(balanceSummaryDataTitle2);
            this.mboundView8.setSubtitle2(balanceSummaryDataSubtitle2);
            this.mboundView8.setTitle3(balanceSummaryDataTitle3);
            this.mboundView8.setSubtitle3(balanceSummaryDataSubtitle3);
        }
        // No variable feeds these icons or the button's title and type, so they are set only on a
        // pass that follows invalidateAll, as the first pass after construction does.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView6.setImage(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_minutes));
            this.mboundView7.setImage(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_sms));
            this.mboundView8.setImage(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_mb));
            this.analysisBTN.setTitle(getRoot().getResources().getString(R.string.view_balance));
            this.analysisBTN.setType("outline_white");
        }
        // The children run after their setters above, so the values just pushed into them appear
        // in this same pass.
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
        executeBindingsOn(analysisBTN);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): analysisBTN
        flag 1 (0x2L): item
        flag 2 (0x4L): status
        flag 3 (0x8L): balanceSummary
        flag 4 (0x10L): onClickListener
        flag 5 (0x20L): null
    flag mapping end*/
}
