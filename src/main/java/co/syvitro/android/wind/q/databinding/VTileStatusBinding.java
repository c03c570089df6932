/*
 * Declares the binding type for the v_tile_status layout. It holds that layout's views as final
 * fields, plus four bindable variables: an item, a status, a balance summary and a click listener.
 * A subclass must implement their setters. The static inflate and bind methods inflate or attach
 * that layout through ViewDataBinding and cast the result to this type, so callers reach the views
 * through typed fields instead of looking them up by id.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.common.configuration.model.Item;
import co.syvitro.android.wind.common.model.BalanceSummary;
import co.syvitro.android.wind.common.model.Status;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.AnimatedTextView;

public abstract class VTileStatusBinding extends ViewDataBinding {

    @NonNull
    public final VTbbuttonBinding analysisBTN;
    @NonNull
    public final AnimatedTextView balanceTV;
    @NonNull
    public final AnimatedTextView date2TV;
    @NonNull
    public final AnimatedTextView dateSubTV;
    @NonNull
    public final AnimatedTextView dateTV;
    @NonNull
    public final PercentRelativeLayout imgContainerL;
    @NonNull
    public final LinearLayout mainL;
    @NonNull
    public final RelativeLayout rootL;
    @NonNull
    public final ImageView sellInfoIV;
    @NonNull
    public final LinearLayout statusL;
    /**
     * The getters below return these fields as last set; writes go through the abstract setters.
     */
    @Bindable
    public Item mItem;
    @Bindable
    public Status mStatus;
    @Bindable
    public BalanceSummary mBalanceSummary;
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Stores the views passed in by the subclass; _localFieldCount tells the base class how many
     * observable fields it must track.
     */
    public VTileStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, VTbbuttonBinding analysisBTN, AnimatedTextView balanceTV, AnimatedTextView date2TV, AnimatedTextView dateSubTV, AnimatedTextView dateTV, PercentRelativeLayout imgContainerL, LinearLayout mainL, RelativeLayout rootL, ImageView sellInfoIV, LinearLayout statusL) {
        super(_bindingComponent, _root, _localFieldCount);
        this.analysisBTN = analysisBTN;
        this.balanceTV = balanceTV;
        this.date2TV = date2TV;
        this.dateSubTV = dateSubTV;
        this.dateTV = dateTV;
        this.imgContainerL = imgContainerL;
        this.mainL = mainL;
        this.rootL = rootL;
        this.sellInfoIV = sellInfoIV;
        this.statusL = statusL;
    }

    /**
     * Each abstract setter is implemented by the subclass, which stores the value and schedules a
     * rebind.
     */
    public abstract void setItem(@Nullable Item Item);
    @Nullable
    public Item getItem() {
        return mItem;
    }

    public abstract void setStatus(@Nullable Status Status);
    @Nullable
    public Status getStatus() {
        return mStatus;
    }

    public abstract void setBalanceSummary(@Nullable BalanceSummary BalanceSummary);
    @Nullable
    public BalanceSummary getBalanceSummary() {
        return mBalanceSummary;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Uses the default binding component; the deprecated overloads take an explicit one.
     */
    @NonNull
    public static VTileStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VTileStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.v_tile_status under root, and attaches it there only when attachToRoot
        // is true.
        return (VTileStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.v_tile_status, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VTileStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VTileStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching; the caller must add the returned root
        // view itself.
        return (VTileStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.v_tile_status, null, false, bindingComponent);
    }
    public static VTileStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VTileStatusBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated, looked up against R.layout.v_tile_status.
        return (VTileStatusBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.v_tile_status);
    }
}
