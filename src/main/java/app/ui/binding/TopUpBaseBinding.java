/*
 * Abstract base binding that holds an included button binding, four animated amount texts, a row
 * layout, an info layout, a header image and a details layout. It also holds three bindable
 * variables of types Item, BalanceSummary and Status, set through abstract setters a subclass
 * implements. All of these are filled once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.common.configuration.model.Item;
import co.syvitro.android.wind.common.model.BalanceSummary;
import co.syvitro.android.wind.common.model.Status;
import co.syvitro.android.wind.q.view.AnimatedTextView;

public abstract class TopUpBaseBinding extends ViewDataBinding {

    @Bindable
    public Item mItem;
    /**
     * This is a nested binding rather than a plain view, so its state is changed through its own
     * binding methods.
     */
    @NonNull
    public final ButtonBinding topUpCustomAmount;
    @Bindable
    public BalanceSummary mBalanceSummary;
    @NonNull
    public final AnimatedTextView amountOneTV;
    @NonNull
    public final AnimatedTextView amountTwoTV;
    @NonNull
    public final AnimatedTextView amountThreeTV;
    @NonNull
    public final AnimatedTextView amountFourTV;
    @NonNull
    public final PercentRelativeLayout topUpRowLayout;
    @Bindable
    public Status mStatus;
    @NonNull
    public final RelativeLayout autoInfoLayout;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final LinearLayout detailsLayout;


    /**
     * All three setters are declared to accept null.
     */
    public abstract void setItem(@Nullable Item Item);

    public abstract void setBalanceSummary(@Nullable BalanceSummary BalanceSummary);

    public abstract void setStatus(@Nullable Status Status);

    /**
     * The AutoSelectLayout argument is accepted but not stored in any field.
     */
    public TopUpBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonBinding TopUpCustomAmount
        , AnimatedTextView AmountOneTV
        , AnimatedTextView AmountTwoTV
        , AnimatedTextView AmountThreeTV
        , AnimatedTextView AmountFourTV
        , PercentRelativeLayout TopUpRowLayout
        , LinearLayout AutoSelectLayout
        , RelativeLayout AutoInfoLayout
        , ImageView HeaderImage
        , LinearLayout DetailsLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topUpCustomAmount = TopUpCustomAmount;
        this.amountOneTV = AmountOneTV;
        this.amountTwoTV = AmountTwoTV;
        this.amountThreeTV = AmountThreeTV;
        this.amountFourTV = AmountFourTV;
        this.topUpRowLayout = TopUpRowLayout;
        this.autoInfoLayout = AutoInfoLayout;
        this.headerImage = HeaderImage;
        this.detailsLayout = DetailsLayout;
    }
    /**
     * This is a public listener field with no setter declared in this class.
     */
    public View.OnClickListener clickListener;
    public static final int NO_ID = 0;
}
