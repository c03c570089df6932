/*
 * Holds the views of the top-up code layout, two of them nested bindings for included buttons, and
 * three bindable variables whose setters a subclass implements. Each getter only returns its
 * backing field, so its result depends on the subclass setter storing what it receives. Instances
 * come from inflate, which builds the views from f_topup_code, or from bind, which wraps a view
 * already built from it. Overloads without a component pass DataBindingUtil's default component.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the f_topup_code layout: the code field, the voice button and its recognition
 * view, the info texts and the action button. Its variables are the loading flag, the voice mode
 * (0 idle, 1 listening) and one click listener.
 */
public abstract class FTopupCodeBinding extends ViewDataBinding {

    /**
     * The code input is the project's own TextContextEditText type, not a plain EditText.
     */
    @NonNull
    public final co.syvitro.android.wind.q.view.TextContextEditText codeET;
    @NonNull
    public final android.widget.ImageView headerIV;
    @NonNull
    public final android.widget.ImageView iconIV;
    @NonNull
    public final android.widget.TextView infoTV;
    /**
     * inputL and voiceIV are nested bindings of included layouts, not views; reach their views
     * through their own fields.
     */
    @NonNull
    public final LButtonBinding inputL;
    @NonNull
    public final com.github.zagum.speechrecognitionview.RecognitionProgressView recognitionV;
    @NonNull
    public final android.widget.FrameLayout tabContentL;
    @NonNull
    public final LButtonCircleBlueBinding voiceIV;
    @Bindable
    public boolean mLoading;
    /**
     * An int with no range check in this class; it reads 0 until setMode stores a value.
     */
    @Bindable
    public int mMode;
    @Bindable
    public View.OnClickListener mOnClickListener;

    public FTopupCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , co.syvitro.android.wind.q.view.TextContextEditText codeET
        , android.widget.ImageView headerIV
        , android.widget.ImageView iconIV
        , android.widget.TextView infoTV
        , LButtonBinding inputL
        , com.github.zagum.speechrecognitionview.RecognitionProgressView recognitionV
        , android.widget.FrameLayout tabContentL
        , LButtonCircleBlueBinding voiceIV
    ) {
        // The superclass receives the local field count before any field below is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.codeET = codeET;
        this.headerIV = headerIV;
        this.iconIV = iconIV;
        this.infoTV = infoTV;
        this.inputL = inputL;
        this.recognitionV = recognitionV;
        this.tabContentL = tabContentL;
        this.voiceIV = voiceIV;
    }

    public abstract void setLoading(boolean Loading);

    public boolean getLoading() {
        return mLoading;
    }

    /**
     * getMode returns mMode, so the subclass setter must store the value for the getter to see it.
     */
    public abstract void setMode(int Mode);

    public int getMode() {
        return mMode;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static FTopupCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true the inflated
        // view is added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FTopupCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FTopupCodeBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_topup_code, root, attachToRoot, component);
    }
    @NonNull
    public static FTopupCodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FTopupCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach.
        return ViewDataBinding.<FTopupCodeBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_topup_code, null, false, component);
    }
    /**
     * The view must come from f_topup_code, or the cast in the overload below fails.
     */
    public static FTopupCodeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FTopupCodeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FTopupCodeBinding)bind(component, view, co.syvitro.android.wind.q.R.layout.f_topup_code);
    }
}
