/*
 * Declares the abstract binding for the l_account_settings layout. It holds the views found in
 * that layout, seven of them as nested LSettingsBinding rows, plus two bindable variables: a
 * language image and a click listener. Subclasses implement the setters, so the getters here only
 * return whatever was last stored. The static inflate and bind methods obtain an instance through
 * ViewDataBinding, and the overloads without a component argument use DataBindingUtil's default
 * component.
 */
package co.syvitro.android.wind.q.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.q.R;

public abstract class LAccountSettingsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LSettingsBinding changeCommunicationSettings;
    @NonNull
    public final LSettingsBinding changeEmail;
    @NonNull
    public final LSettingsBinding changeLanguage;
    @NonNull
    public final LSettingsBinding changePassword;
    @NonNull
    public final LSettingsBinding changePicture;
    @NonNull
    public final LSettingsBinding logout;
    @NonNull
    public final TextView msisdnTV;
    @NonNull
    public final LSettingsBinding newsletterRegistration;
    @NonNull
    public final ImageView profilePicIV;
    @NonNull
    public final PercentRelativeLayout rootL;
    @NonNull
    public final NestedScrollView settingsL;
    @NonNull
    public final View shadowL;
    @NonNull
    public final TextView usernameTV;

    // variables
    @Nullable
    @Bindable
    public Drawable mLangImage;
    @Nullable
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * _localFieldCount is the number of observed local fields the subclass tracks; the remaining
     * arguments are stored unchanged in the final fields.
     */
    public LAccountSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LSettingsBinding changeCommunicationSettings
            , LSettingsBinding changeEmail
            , LSettingsBinding changeLanguage
            , LSettingsBinding changePassword
            , LSettingsBinding changePicture
            , LSettingsBinding logout
            , TextView msisdnTV
            , LSettingsBinding newsletterRegistration
            , ImageView profilePicIV
            , PercentRelativeLayout rootL
            , NestedScrollView settingsL
            , View shadowL
            , TextView usernameTV

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeCommunicationSettings = changeCommunicationSettings;
        this.changeEmail = changeEmail;
        this.changeLanguage = changeLanguage;
        this.changePassword = changePassword;
        this.changePicture = changePicture;
        this.logout = logout;
        this.msisdnTV = msisdnTV;
        this.newsletterRegistration = newsletterRegistration;
        this.profilePicIV = profilePicIV;
        this.rootL = rootL;
        this.settingsL = settingsL;
        this.shadowL = shadowL;
        this.usernameTV = usernameTV;
    }

    /**
     * The implementation stores the drawable before scheduling a rebind, so getLangImage returns
     * the new value even before the views update.
     */
    public abstract void setLangImage(@Nullable Drawable LangImage);

    @Nullable
    public Drawable getLangImage() {
        return mLangImage;
    }

    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }


    /**
     * Inflates under the given parent using the default binding component.
     */
    @NonNull
    public static LAccountSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LAccountSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LAccountSettingsBinding>inflateInternal(inflater, R.layout.l_account_settings, root, attachToRoot, component);
    }

    @NonNull
    public static LAccountSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LAccountSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the root view comes back detached and
        // the caller must add it to a hierarchy.
        return ViewDataBinding.<LAccountSettingsBinding>inflateInternal(inflater, R.layout.l_account_settings, null, false, component);
    }

    /**
     * Binds an existing, already inflated view instead of inflating a new one.
     */
    public static LAccountSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LAccountSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from l_account_settings, the layout id
        // ViewDataBinding.bind is given.
        return (LAccountSettingsBinding) ViewDataBinding.bind(component, view, R.layout.l_account_settings);
    }
}
