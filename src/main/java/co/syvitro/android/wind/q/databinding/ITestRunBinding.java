/*
 * Describes the i_test_run row: a day title and info text, a completion icon, a barrier and a
 * nested VTbbuttonBinding start button inside a ConstraintLayout. Seven bindable variables hold
 * the row's state: four boolean flags, two strings and a click listener. Their getters read the
 * fields directly, while their setters are abstract so the concrete subclass can record each
 * change and update the views on the next binding pass. Instances come from inflate or bind, which
 * all use the i_test_run layout id.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

@SuppressWarnings("unchecked")
public abstract class ITestRunBinding extends ViewDataBinding {

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView completedIV;

  @NonNull
  public final TextView dayInfoTV;

  @NonNull
  public final TextView dayTitleTV;

  @NonNull
  public final ConstraintLayout rootL;

  /**
   * A nested binding for the included button, not a view; its root is reached through getRoot().
   */
  @NonNull
  public final VTbbuttonBinding startB;

  /**
   * The boolean fields default to false, and the strings and listener to null, until their setters
   * are called.
   */
  @Bindable
  public boolean mLoading;

  @Bindable
  public boolean mEnabled;

  @Bindable
  public boolean mCompleted;

  @Bindable
  public boolean mPending;

  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  @Bindable
  public View.OnClickListener mOnClickListener;

  public ITestRunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView completedIV, TextView dayInfoTV, TextView dayTitleTV,
      ConstraintLayout rootL, VTbbuttonBinding startB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.completedIV = completedIV;
    this.dayInfoTV = dayInfoTV;
    this.dayTitleTV = dayTitleTV;
    this.rootL = rootL;
    this.startB = startB;
  }

  /**
   * Each setter here is abstract and the implementing class decides how the value reaches the
   * views; writing the m-fields directly skips any notification.
   */
  public abstract void setLoading(boolean loading);

  public abstract void setEnabled(boolean enabled);

  public abstract void setCompleted(boolean completed);

  public abstract void setPending(boolean pending);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public boolean getLoading() {
    return mLoading;
  }

  public boolean getEnabled() {
    return mEnabled;
  }

  public boolean getCompleted() {
    return mCompleted;
  }

  public boolean getPending() {
    return mPending;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ITestRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ITestRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ITestRunBinding>inflateInternal(inflater, R.layout.i_test_run, root, attachToRoot, component);
  }

  @NonNull
  public static ITestRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ITestRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from the XML root are not applied until the
    // caller adds the view to a parent.
    return ViewDataBinding.<ITestRunBinding>inflateInternal(inflater, R.layout.i_test_run, null, false, component);
  }

  /**
   * Reuses a view already inflated from i_test_run instead of inflating it again.
   */
  public static ITestRunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ITestRunBinding bind(@NonNull View view, @Nullable Object component) {
    return (ITestRunBinding)bind(component, view, R.layout.i_test_run);
  }
}
