/*
 * Abstract binding for a form screen with several CustomEditText inputs, two SegmentedGroup tab
 * sets with radio buttons, a ViewPager2 inside a pager container, and three child bindings. The
 * constructor receives the mapped views positionally, passes the root and the local field count up
 * to ViewDataBinding, and then stores a subset of them in final fields. The four setters for the
 * loading state, the click listener, the current LoginStep and the page index are left abstract. A
 * concrete subclass decides how each value is stored and when the views are refreshed. Nothing in
 * this class reads the public data fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.login.LoginStep;

import co.syvitro.android.wind.q.view.AnimatedTextView;
import co.syvitro.android.wind.q.view.CustomEditText;

import com.saeed.finiteflow.lib.FinitePagerContainer;

import info.hoang8f.android.segmented.SegmentedGroup;

public abstract class AuthFormBinding extends ViewDataBinding {

    // binding data
    public boolean isLoading;
    public View.OnClickListener clickListener;
    public LoginStep item;
    public int currentPage;

    // views
    public final LinearLayout containerLayout;
    public final ViewPager2 viewPager;
    /**
     * topBar and bottomBar are child bindings of type ButtonLayoutBinding, not plain views, so
     * their inner views are reached through those objects.
     */
    public final ButtonLayoutBinding topBar;
    public final CustomEditText emailInput;
    public final CustomEditText passwordInput;
    public final TextView titleText;
    public final RelativeLayout contentLayout;
    public final Toolbar toolbar;
    public final ButtonLayoutBinding bottomBar;
    public final PercentRelativeLayout percentLayout;
    public final CustomEditText confirmInput;
    public final TextView linkText;
    public final TextView helperText;
    public final CustomEditText nameInput;
    public final TextView footerText;
    public final RadioButton loginRadio;
    public final RadioButton signupRadio;
    public final LinearLayout radioGroupLayout;
    public final SegmentedGroup segmentedGroup;
    public final PercentRelativeLayout footerLayout;
    public final FinitePagerContainer pagerContainer;
    public final ImageView logoImage;
    public final LinearLayout buttonsLayout;
    public final RadioButton firstTabRadio;
    public final RadioButton secondTabRadio;
    public final SegmentedGroup tabGroup;
    public final TextView tabTitle;
    /**
     * infoPanel is likewise a child binding of type ToolbarBinding rather than a view.
     */
    public final ToolbarBinding infoPanel;
    public final CustomEditText extraInput;

    public static final int DEFAULT_TAB = 0;

    /**
     * Arguments are positional and their order differs from the field order. Swapping two
     * arguments of the same type still compiles but puts the wrong view into a field, so any
     * caller must keep this exact sequence.
     */
    public AuthFormBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout containerLayout, ViewPager2 viewPager,
            ButtonLayoutBinding topBar, CustomEditText emailInput,
            CustomEditText passwordInput, TextView titleText,
            RelativeLayout contentLayout, RelativeLayout layout,
            Toolbar toolbar, AnimatedTextView toolbarTitle,
            ImageView logoImage, TextView footerText, PercentRelativeLayout percentLayout,
            ButtonLayoutBinding bottomBar, TextView linkText,
            TextView helperText, CustomEditText confirmInput, RadioButton loginRadio,
            RadioButton signupRadio, LinearLayout radioGroupLayout, SegmentedGroup segmentedGroup,
            TextView footerTitle, PercentRelativeLayout percentLayout2, FinitePagerContainer pagerContainer,
            CustomEditText nameInput, ImageView logoImage2, RelativeLayout layout2,
            TextView footerText2, LinearLayout buttonsLayout, RadioButton firstTabRadio,
            RadioButton secondTabRadio, SegmentedGroup tabGroup, TextView tabTitle,
            ToolbarBinding infoPanel, CustomEditText extraInput
    ) {
        // The superclass gets only the component, the root and the local field count; the view
        // references are held by this class alone.
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.viewPager = viewPager;
        this.topBar = topBar;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.percentLayout = percentLayout;
        this.bottomBar = bottomBar;
        this.linkText = linkText;
        this.helperText = helperText;
        this.confirmInput = confirmInput;
        this.loginRadio = loginRadio;
        this.signupRadio = signupRadio;
        this.radioGroupLayout = radioGroupLayout;
        this.segmentedGroup = segmentedGroup;
        // Where arguments of one type come in pairs, the fields take the later one: footerLayout
        // from percentLayout2, logoImage from logoImage2 and footerText from footerText2, while
        // percentLayout keeps the first PercentRelativeLayout.
        this.footerLayout = percentLayout2;
        this.pagerContainer = pagerContainer;
        this.nameInput = nameInput;
        this.logoImage = logoImage2;
        this.footerText = footerText2;
        this.buttonsLayout = buttonsLayout;
        this.firstTabRadio = firstTabRadio;
        this.secondTabRadio = secondTabRadio;
        this.tabGroup = tabGroup;
        this.tabTitle = tabTitle;
        this.infoPanel = infoPanel;
        this.extraInput = extraInput;
    }

    /**
     * These setters are abstract, so changing one of the public data fields directly bypasses
     * whatever refresh a subclass performs in them.
     */
    public abstract void setLoading(boolean isLoading);
    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setItem(LoginStep item);
    public abstract void setCurrentPage(int currentPage);
}
