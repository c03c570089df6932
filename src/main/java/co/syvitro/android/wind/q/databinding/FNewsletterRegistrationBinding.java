/*
 * Declares the views and variables of the f_newsletter_registration layout: the e-mail field, the
 * info text, two containers, and the bindings of the included toolbarL and QB. The loading flag
 * and click listener are held in @Bindable fields. Their setters are left to a subclass, while the
 * getters read the fields directly. Every static inflate and bind method resolves to that one
 * layout and uses the default component when none is given.
 */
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
import androidx.percentlayout.widget.PercentRelativeLayout;

import carbon.widget.ConstraintLayout;

import co.syvitro.android.wind.q.view.CustomEditText;

public abstract class FNewsletterRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final VTbbuttonBinding QB;

  @NonNull
  public final ConstraintLayout bottomL;

  @NonNull
  public final CustomEditText emailET;

  @NonNull
  public final TextView infoTV;

  @NonNull
  public final PercentRelativeLayout mainL;

  @NonNull
  public final LToolbarBinding toolbarL;

  /**
   * Backing fields for the two bindable variables; the subclass stores into them in setLoading and
   * setOnClickListener.
   */
  @Bindable
  public boolean mLoading;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observed fields the subclass handles in onFieldChange. Every
   * view reference is final and set only here.
   */
  public FNewsletterRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VTbbuttonBinding QB, ConstraintLayout bottomL, CustomEditText emailET, TextView infoTV,
      PercentRelativeLayout mainL, LToolbarBinding toolbarL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.QB = QB;
    this.bottomL = bottomL;
    this.emailET = emailET;
    this.infoTV = infoTV;
    this.mainL = mainL;
    this.toolbarL = toolbarL;
  }

  public abstract void setLoading(boolean Loading);

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static FNewsletterRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the inflated layout is added
    // to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FNewsletterRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FNewsletterRegistrationBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_newsletter_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FNewsletterRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FNewsletterRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied and the result is not
    // attached anywhere.
    return ViewDataBinding.<FNewsletterRegistrationBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_newsletter_registration, null, false, component);
  }

  public static FNewsletterRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FNewsletterRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from this layout; the cast assumes the returned
    // binding is of this type.
    return (FNewsletterRegistrationBinding)bind(component, view, co.syvitro.android.wind.q.R.layout.f_newsletter_registration);
  }
}
