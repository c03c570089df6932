/*
 * Declares the binding contract for the login layout: final fields hold its views, including a
 * toolbar and two buttons that are themselves bindings of included layouts. It also holds five
 * bindable values: accounts count, error, loading, mode and a click listener. Concrete setters
 * come from a subclass, while the getters here just read the public fields. The static inflate and
 * bind methods are the entry points. Each overload without a component argument fetches
 * DataBindingUtil's default component and delegates to a deprecated overload, which inflates or
 * binds the f_login layout and returns it as FLoginBinding.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewpager2.widget.ViewPager2;

import co.syvitro.android.wind.common.model.WError;
import co.syvitro.android.wind.q.enums.LoginMode;
import co.syvitro.android.wind.q.view.AnimatedTextView;
import co.syvitro.android.wind.q.view.CustomEditText;

import com.saeed.finiteflow.lib.FinitePagerContainer;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Abstract, so the five setters and any rebinding must come from a subclass; this class only holds
 * views, values and factory methods.
 */
public abstract class FLoginBinding extends ViewDataBinding {
    // variables
    @Bindable
    public int mAccountsCount;

    /**
     * Holds the last error given to setError, and may be null, as getError's annotation allows.
     */
    @Bindable
    public WError mError;

    /**
     * Written through setLoading; as a primitive it reads false until set.
     */
    @Bindable
    public boolean mLoading;

    /**
     * Login mode value, null until setMode is called.
     */
    @Bindable
    public LoginMode mMode;

    /**
     * Single listener value for the layout, which getOnClickListener returns; it is null until
     * set.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;


    // binding variables
    @NonNull
    public final LinearLayout accountsL;
    @NonNull
    public final ViewPager2 accountsVP;
    /**
     * Binding of an included button layout rather than a plain view, so that layout's own views
     * are reached through this object.
     */
    @NonNull
    public final LButtonBinding codeBtn;
    @NonNull
    public final CustomEditText codeEt;
    @NonNull
    public final CustomEditText emailEt;
    @NonNull
    public final TextView forgotTV;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final RelativeLayout headerL;
    @NonNull
    public final Toolbar headerToolbar;
    @NonNull
    public final AnimatedTextView headerViewTitle;
    @NonNull
    public final ImageView imageIV;
    @NonNull
    public final TextView infoTV;
    @NonNull
    public final PercentRelativeLayout inputL;
    /**
     * Another include of the same button layout, held as a separate binding instance from codeBtn.
     */
    @NonNull
    public final LButtonBinding loginButton;
    @NonNull
    public final TextView modeToOtpTV;
    @NonNull
    public final TextView modeToUsernameTV;
    @NonNull
    public final CustomEditText msisdnET;
    @NonNull
    public final RadioButton newletterOFF;
    @NonNull
    public final RadioButton newletterON;
    @NonNull
    public final LinearLayout newsletterLL;
    @NonNull
    public final SegmentedGroup newsletterSegmentedWind;
    @NonNull
    public final TextView otpInfoTV;
    @NonNull
    public final PercentRelativeLayout otpInputL;
    @NonNull
    public final FinitePagerContainer pagerContainer;
    @NonNull
    public final CustomEditText passwordET;
    @NonNull
    public final ImageView passwordIV;
    @NonNull
    public final RelativeLayout passwordL;
    @NonNull
    public final TextView retryTV;
    @NonNull
    public final LinearLayout termsLL;
    @NonNull
    public final RadioButton termsOFF;
    @NonNull
    public final RadioButton termsON;
    @NonNull
    public final SegmentedGroup termsSegmentedWind;
    @NonNull
    public final TextView termsTV;
    /**
     * Included toolbar binding of the same type the inbox binding uses for its l_toolbar include.
     */
    @NonNull
    public final co.syvitro.android.wind.q.databinding.LToolbarBinding toolbarL;
    @NonNull
    public final CustomEditText usernameET;

    // methods
    public abstract void setAccountsCount(int AccountsCount);
    /**
     * The getters below read the m-fields directly, so they return whatever the subclass's setters
     * store there: null, 0 or false until then.
     */
    public abstract void setError(@Nullable co.syvitro.android.wind.common.model.WError Error);
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    public abstract void setLoading(boolean Loading);
    public abstract void setMode(@Nullable co.syvitro.android.wind.q.enums.LoginMode Mode);

    /**
     * Returns the stored count, which is 0 before any setter call.
     */
    public int getAccountsCount() {
        return mAccountsCount;
    }
    @Nullable
    public co.syvitro.android.wind.common.model.WError getError() {
        return mError;
    }
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    public boolean getLoading() {
        return mLoading;
    }
    @Nullable
    public co.syvitro.android.wind.q.enums.LoginMode getMode() {
        return mMode;
    }

    // constructor
    public FLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout AccountsL
        , ViewPager2 AccountsVP
        , LButtonBinding codeBtn
        , CustomEditText codeEt
        , CustomEditText emailEt
        , TextView forgotTV
        , RelativeLayout header
        , RelativeLayout headerL
        , Toolbar headerToolbar
        , AnimatedTextView headerViewTitle
        , ImageView imageIV
        , TextView infoTV
        , PercentRelativeLayout inputL
        , LButtonBinding loginButton
        , TextView modeToOtpTV
        , TextView modeToUsernameTV
        , CustomEditText msisdnET
        , RadioButton newletterOFF
        , RadioButton newletterON
        , LinearLayout newsletterLL
        , SegmentedGroup newsletterSegmentedWind
        , TextView otpInfoTV
        , PercentRelativeLayout otpInputL
        , FinitePagerContainer pagerContainer
        , CustomEditText passwordET
        , ImageView passwordIV
        , RelativeLayout passwordL
        , TextView retryTV
        , LinearLayout termsLL
        , RadioButton termsOFF
        , RadioButton termsON
        , SegmentedGroup termsSegmentedWind
        , TextView termsTV
        , co.syvitro.android.wind.q.databinding.LToolbarBinding toolbarL
        , CustomEditText usernameET
        ) {
        // _localFieldCount tells ViewDataBinding how many observable slots to allocate for change
        // listeners.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view reference is assigned exactly once here, and since all are final and marked
        // NonNull, the caller must pass every view.
        this.accountsL = AccountsL;
        this.accountsVP = AccountsVP;
        this.codeBtn = codeBtn;
        this.codeEt = codeEt;
        this.emailEt = emailEt;
        this.forgotTV = forgotTV;
        this.header = header;
        this.headerL = headerL;
        this.headerToolbar = headerToolbar;
        this.headerViewTitle = headerViewTitle;
        this.imageIV = imageIV;
        this.infoTV = infoTV;
        this.inputL = inputL;
        this.loginButton = loginButton;
        this.modeToOtpTV = modeToOtpTV;
        this.modeToUsernameTV = modeToUsernameTV;
        this.msisdnET = msisdnET;
        this.newletterOFF = newletterOFF;
        this.newletterON = newletterON;
        this.newsletterLL = newsletterLL;
        this.newsletterSegmentedWind = newsletterSegmentedWind;
        this.otpInfoTV = otpInfoTV;
        this.otpInputL = otpInputL;
        this.pagerContainer = pagerContainer;
        this.passwordET = passwordET;
        this.passwordIV = passwordIV;
        this.passwordL = passwordL;
        this.retryTV = retryTV;
        this.termsLL = termsLL;
        this.termsOFF = termsOFF;
        this.termsON = termsON;
        this.termsSegmentedWind = termsSegmentedWind;
        this.termsTV = termsTV;
        this.toolbarL = toolbarL;
        this.usernameET = usernameET;
    }

    @NonNull
    public static FLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. With attachToRoot false, root only supplies layout
        // parameters and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The overloads without a component route through here with the default one.
     */
    @Deprecated
    @NonNull
    public static FLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.f_login and returns its binding, typed as
        // FLoginBinding by the type argument.
        return ViewDataBinding.<FLoginBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_login, root, attachToRoot, component);
    }
    @NonNull
    public static FLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, because the next overload passes null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FLoginBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_login, null, false, component);
    }
    /**
     * Binds an already inflated f_login view hierarchy instead of inflating a new one.
     */
    public static FLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's static bind with the f_login layout id, which selects the
        // binding class for that layout.
        return (FLoginBinding)bind(component, view, co.syvitro.android.wind.q.R.layout.f_login);
    }
}
