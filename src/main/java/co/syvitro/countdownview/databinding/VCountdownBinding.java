/*
 * Holds the views of the v_countdown layout as final fields, which the constructor fills once the
 * base binding is set up. Every inflate overload ends in inflateInternal with the v_countdown
 * layout id, and the overloads without a component argument pass the default component from
 * DataBindingUtil. bind does the same for a view already inflated from that layout and casts the
 * result.
 */
package co.syvitro.countdownview.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the v_countdown layout, a merge of the four boxes p1..p4 (days, hours, minutes,
 * seconds) that CountdownView inflates into itself. Each box holds a title (the count) and a
 * subtitle (the unit).
 */
public abstract class VCountdownBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout p1;
    @NonNull
    public final android.widget.LinearLayout p2;
    @NonNull
    public final android.widget.LinearLayout p3;
    @NonNull
    public final android.widget.LinearLayout p4;
    @NonNull
    public final android.widget.TextView subtitle1TV;
    @NonNull
    public final android.widget.TextView subtitle2TV;
    @NonNull
    public final android.widget.TextView subtitle3TV;
    @NonNull
    public final android.widget.TextView subtitle4TV;
    @NonNull
    public final android.widget.TextView title1TV;
    @NonNull
    public final android.widget.TextView title2TV;
    @NonNull
    public final android.widget.TextView title3TV;
    @NonNull
    public final android.widget.TextView title4TV;

    /**
     * The views come in the order the fields are declared: boxes, then subtitles, then titles;
     * _localFieldCount goes to the base binding unchanged.
     */
    public VCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout p1
        , android.widget.LinearLayout p2
        , android.widget.LinearLayout p3
        , android.widget.LinearLayout p4
        , android.widget.TextView subtitle1TV
        , android.widget.TextView subtitle2TV
        , android.widget.TextView subtitle3TV
        , android.widget.TextView subtitle4TV
        , android.widget.TextView title1TV
        , android.widget.TextView title2TV
        , android.widget.TextView title3TV
        , android.widget.TextView title4TV
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.subtitle1TV = subtitle1TV;
        this.subtitle2TV = subtitle2TV;
        this.subtitle3TV = subtitle3TV;
        this.subtitle4TV = subtitle4TV;
        this.title1TV = title1TV;
        this.title2TV = title2TV;
        this.title3TV = title3TV;
        this.title4TV = title4TV;
    }

    @NonNull
    public static VCountdownBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With a root and attachToRoot true, the inflated views join root; the binding is returned
        // in both cases.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The deprecated overloads take the component explicitly; the others pass the default one.
     */
    @NonNull
    @Deprecated
    public static VCountdownBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VCountdownBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.v_countdown, root, attachToRoot, component);
    }
    @NonNull
    public static VCountdownBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Without a parent, the layout is inflated with no root and is not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VCountdownBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VCountdownBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.v_countdown, null, false, component);
    }
    public static VCountdownBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from v_countdown; like the inflate overloads, it goes
        // through the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VCountdownBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding for the layout id, which is cast here to this
        // type.
        return (VCountdownBinding)bind(component, view, co.syvitro.android.wind.q.R.layout.v_countdown);
    }
}
