package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

/**
 * Binding for the f_walkthrough layout. It holds the caption view and the title variable; the
 * subclass applies the title to the view.
 */
public abstract class FWalkthroughBinding extends ViewDataBinding {

    /**
     * The {@link TextView} representing the caption to be inserted into
     * the walkthrough view
     */
    @NonNull
    public final TextView txtvWalkthrough;

    /**
     * May be null. Assign it through setTitle: writing the field directly marks nothing dirty, so
     * the view keeps its old text until another rebind.
     */
    @Nullable
    @Bindable
    public String mTitle;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the walkthrough
     * implementation passes 0.
     */
    public FWalkthroughBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView txtvWalkthrough) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtvWalkthrough = txtvWalkthrough;
    }

    /**
     * Sets the caption for the walkthrough view
     * @param Title the string to be set in this
     */
    public abstract void setTitle(@Nullable String Title);

    /**
     * Getter to retrieve the current value set for the walkthrough title
     * @return the value's reference
     */
    @Nullable
    @SuppressWarnings("unused")
    public String getTitle() {
        return mTitle;
    }

    /**
     * Standard data binding method to perform the binding of the view
     * @param inflater layout inflater object
     * @param root the parent view the inflater shall attach to
     * @param attachToRoot flag that determines whether to attach to the root
     *                     layout
     * @return the inflated {@link FWalkthroughBinding} instance
     */
    @NonNull
    public static FWalkthroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Standard data binding method to perform the binding of the view
     * @param inflater layout inflater object
     * @param root the parent view the inflater shall attach to
     * @param attachToRoot flag that determines whether to attach to the root
     *                     layout
     * @param component a component reference that is to be bound to
     * @return the inflated {@link FWalkthroughBinding} instance
     */
    @Deprecated
    @NonNull
    public static FWalkthroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it. With true the view is added, so root must be non-null.
        return ViewDataBinding.<FWalkthroughBinding>inflateInternal(inflater, R.layout.f_walkthrough, root, attachToRoot, component);
    }

    /**
     * Standard data binding method to perform the inflater && binding of the view
     * @param inflater layout inflater object
     * @return the inflated {@link FWalkthroughBinding} instance
     */
    @NonNull
    public static FWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Standard data binding method to perform the inflater && binding of the view
     * @param inflater layout inflater object
     * @param component a component reference that is to be bound to
     * @return the inflated {@link FWalkthroughBinding} instance
     */
    @Deprecated
    @NonNull
    public static FWalkthroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout parameters of the layout's root are not resolved
        // against one.
        return ViewDataBinding.<FWalkthroughBinding>inflateInternal(inflater, R.layout.f_walkthrough, null, false, component);
    }

    /**
     * Standard data binding method to perform the binding of the root view
     * @param view the top level view delegated to the binding
     * @return the bound {@link FWalkthroughBinding} instance
     */
    public static FWalkthroughBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Standard data binding method to perform the binding of the root view
     * @param view the top level view delegated to the binding
     * @param component the component that is delegated to bind to
     * @return the bound {@link FWalkthroughBinding} instance
     */
    @Deprecated
    public static FWalkthroughBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an f_walkthrough layout for the cast to hold.
        return (FWalkthroughBinding)bind(component, view, R.layout.f_walkthrough);
    }
}
