/*
 * Holds the views of the f_dialog_strategy layout and two bindable values, leaving the setters to
 * a subclass. The static inflate overloads create a binding by inflating the layout, and the bind
 * overloads attach one to a view that is already inflated. Both forward to the ViewDataBinding
 * helpers with this layout id and use the default component when none is given.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the f_dialog_strategy layout: the offer dialog's background, logo, image and
 * text, and the yes and no buttons in bottomL. The loading flag and one click listener are its
 * variables.
 */
public abstract class FDialogStrategyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView bgIV;
    @NonNull
    public final carbon.widget.ConstraintLayout bottomL;
    @NonNull
    public final android.widget.ScrollView contentL;
    @NonNull
    public final android.widget.ImageView imageIV;
    @NonNull
    public final android.widget.ImageView logoIV;
    @NonNull
    public final VTbbuttonBinding noB;
    @NonNull
    public final android.widget.TextView titleTV;
    @NonNull
    public final VTbbuttonBinding yesB;
    /**
     * The getters read these fields directly, so a subclass setter must assign them for getLoading
     * and getOnClickListener to report the current value.
     */
    @Bindable
    public boolean mLoading;
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * _localFieldCount goes to the base class, which uses it to track the subclass's observed
     * local fields. The views are stored as given, in parameter order.
     */
    public FDialogStrategyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView bgIV
        , carbon.widget.ConstraintLayout bottomL
        , android.widget.ScrollView contentL
        , android.widget.ImageView imageIV
        , android.widget.ImageView logoIV
        , VTbbuttonBinding noB
        , android.widget.TextView titleTV
        , VTbbuttonBinding yesB
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgIV = bgIV;
        this.bottomL = bottomL;
        this.contentL = contentL;
        this.imageIV = imageIV;
        this.logoIV = logoIV;
        this.noB = noB;
        this.titleTV = titleTV;
        this.yesB = yesB;
    }

    public abstract void setLoading(boolean Loading);

    public boolean getLoading() {
        return mLoading;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static FDialogStrategyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil, and the four-argument form does the
        // inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FDialogStrategyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters for the inflated view. With attachToRoot true, the view
        // is also added to root.
        return ViewDataBinding.<FDialogStrategyBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_dialog_strategy, root, attachToRoot, component);
    }
    @NonNull
    public static FDialogStrategyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FDialogStrategyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller has to add the root view to
        // a hierarchy.
        return ViewDataBinding.<FDialogStrategyBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_dialog_strategy, null, false, component);
    }
    public static FDialogStrategyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FDialogStrategyBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Attaches to a view already inflated from this layout and casts the result of the generic
        // bind to this type.
        return (FDialogStrategyBinding)bind(component, view, co.syvitro.android.wind.q.R.layout.f_dialog_strategy);
    }
}
