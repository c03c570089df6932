/*
 * Holds a bottom navigation view and a FrameLayout container as an abstract ViewDataBinding with
 * no variables. The constructor stores both views as given and hands the remaining arguments to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationViewEx;

public abstract class MainNavBinding
        extends ViewDataBinding {
    @NonNull
    public final BottomNavigationViewEx navigation;

    @NonNull
    public final FrameLayout container;

    public MainNavBinding(final Object bindingComponent, final View root, final int localFieldCount, final BottomNavigationViewEx navigation, final FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.navigation = navigation;
        this.container = container;
    }
}
