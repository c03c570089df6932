/*
 * Gives typed access to the views of the f_speed_test_one_measurement layout and holds the
 * bindable state for that screen. The view references are passed in once through the constructor
 * and never change. The boolean flags and the click listener are @Bindable fields; their setters
 * are abstract, so a concrete subclass decides how a new value reaches the views. Every static
 * inflate and bind factory ends up in ViewDataBinding with this layout's resource id, and the
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;

import co.syvitro.android.wind.q.R;

/**
 * Root-view tracking and rebinding come from ViewDataBinding; this class only declares the fields
 * and the accessor contract that callers use.
 */
public abstract class FSpeedTestOneMeasurementBinding extends ViewDataBinding {
  /**
   * actionB and resultsB are both VTbbuttonBinding, so the layout holds two separate instances of
   * that nested binding, each with its own views and state.
   */
  @NonNull
  public final VTbbuttonBinding actionB;

  @NonNull
  public final ConstraintLayout bottomL;

  @NonNull
  public final ImageView coordinatesIV;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout coordinatesL;

  @NonNull
  public final TextView coordinatesTV;

  @NonNull
  public final TextView coordinatesValueTV;

  @NonNull
  public final ImageView downloadIV;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout downloadL;

  @NonNull
  public final TextView downloadTV;

  @NonNull
  public final TextView downloadValueTV;

  @NonNull
  public final TextView infoTV;

  @NonNull
  public final NestedScrollView mainL;

  @NonNull
  public final LinearLayout measurementL;

  @NonNull
  public final ImageView networkTypeIV;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout networkTypeL;

  @NonNull
  public final TextView networkTypeTV;

  @NonNull
  public final TextView networkTypeValueTV;

  @NonNull
  public final ImageView pingIV;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout pingL;

  @NonNull
  public final TextView pingTV;

  @NonNull
  public final TextView pingValueTV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTV;

  @NonNull
  public final VTbbuttonBinding resultsB;

  @NonNull
  public final ImageView testTimeIV;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout testTimeL;

  @NonNull
  public final TextView testTimeTV;

  @NonNull
  public final TextView testTimeValueTV;

  @NonNull
  public final TextView titleTV;

  /**
   * A nested binding rather than a plain view, so the toolbar's own views are reached through
   * toolbarL and not directly from this class.
   */
  @NonNull
  public final LToolbarBinding toolbarL;

  @NonNull
  public final ImageView uploadIV;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout uploadL;

  @NonNull
  public final TextView uploadTV;

  @NonNull
  public final TextView uploadValueTV;

  /**
   * The flags are public, so callers can write them directly, but doing so skips whatever the
   * matching setter does. Change them through the setters.
   */
  @Bindable
  public boolean mHasCoordinates;

  @Bindable
  public boolean mHasDownload;

  @Bindable
  public boolean mHasFinished;

  @Bindable
  public boolean mHasLocalTime;

  @Bindable
  public boolean mHasPing;

  @Bindable
  public boolean mHasType;

  @Bindable
  public boolean mHasUpload;

  /**
   * Null until setOnClickListener is called; getOnClickListener returns it unchanged, null
   * included.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Like every boolean flag here, this starts as false until its setter runs.
   */
  @Bindable
  public boolean mLoading;

  /**
   * The constructor stores each argument in its field without any checks. A caller must pass the
   * views in this exact parameter order, because neighbouring parameters share a type (for example
   * several TextView pairs) and a swap would still compile.
   */
  public FSpeedTestOneMeasurementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VTbbuttonBinding actionB, ConstraintLayout bottomL,
      ImageView coordinatesIV, androidx.constraintlayout.widget.ConstraintLayout coordinatesL,
      TextView coordinatesTV, TextView coordinatesValueTV, ImageView downloadIV,
      androidx.constraintlayout.widget.ConstraintLayout downloadL, TextView downloadTV,
      TextView downloadValueTV, TextView infoTV, NestedScrollView mainL,
      LinearLayout measurementL, ImageView networkTypeIV,
      androidx.constraintlayout.widget.ConstraintLayout networkTypeL, TextView networkTypeTV,
      TextView networkTypeValueTV, ImageView pingIV,
      androidx.constraintlayout.widget.ConstraintLayout pingL, TextView pingTV,
      TextView pingValueTV, ProgressBar progressBar, TextView progressTV,
      VTbbuttonBinding resultsB, ImageView testTimeIV,
      androidx.constraintlayout.widget.ConstraintLayout testTimeL, TextView testTimeTV,
      TextView testTimeValueTV, TextView titleTV, LToolbarBinding toolbarL, ImageView uploadIV,
      androidx.constraintlayout.widget.ConstraintLayout uploadL, TextView uploadTV,
      TextView uploadValueTV) {
    // Java requires the super call first, so the base class already holds the root view and the
    // local field count before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionB = actionB;
    this.bottomL = bottomL;
    this.coordinatesIV = coordinatesIV;
    this.coordinatesL = coordinatesL;
    this.coordinatesTV = coordinatesTV;
    this.coordinatesValueTV = coordinatesValueTV;
    this.downloadIV = downloadIV;
    this.downloadL = downloadL;
    this.downloadTV = downloadTV;
    this.downloadValueTV = downloadValueTV;
    this.infoTV = infoTV;
    this.mainL = mainL;
    this.measurementL = measurementL;
    this.networkTypeIV = networkTypeIV;
    this.networkTypeL = networkTypeL;
    this.networkTypeTV = networkTypeTV;
    this.networkTypeValueTV = networkTypeValueTV;
    this.pingIV = pingIV;
    this.pingL = pingL;
    this.pingTV = pingTV;
    this.pingValueTV = pingValueTV;
    this.progressBar = progressBar;
    this.progressTV = progressTV;
    this.resultsB = resultsB;
    this.testTimeIV = testTimeIV;
    this.testTimeL = testTimeL;
    this.testTimeTV = testTimeTV;
    this.testTimeValueTV = testTimeValueTV;
    this.titleTV = titleTV;
    this.toolbarL = toolbarL;
    this.uploadIV = uploadIV;
    this.uploadL = uploadL;
    this.uploadTV = uploadTV;
    this.uploadValueTV = uploadValueTV;
  }

  /**
   * Only the abstract declarations live here. A subclass must store the value in mHasCoordinates
   * so that getHasCoordinates reports it; the same pattern holds for the other flags.
   */
  public abstract void setHasCoordinates(boolean hasCoordinates);

  public abstract void setHasDownload(boolean hasDownload);

  public abstract void setHasFinished(boolean hasFinished);

  public abstract void setHasLocalTime(boolean hasLocalTime);

  public abstract void setHasPing(boolean hasPing);

  public abstract void setHasType(boolean hasType);

  public abstract void setHasUpload(boolean hasUpload);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setLoading(boolean loading);

  /**
   * Reads the field directly, so it reflects the last value stored by setLoading or by a direct
   * field write.
   */
  public boolean getLoading() {
    return mLoading;
  }

  public boolean getHasDownload() {
    return mHasDownload;
  }

  public boolean getHasPing() {
    return mHasPing;
  }

  public boolean getHasUpload() {
    return mHasUpload;
  }

  public boolean getHasCoordinates() {
    return mHasCoordinates;
  }

  public boolean getHasType() {
    return mHasType;
  }

  public boolean getHasLocalTime() {
    return mHasLocalTime;
  }

  public boolean getHasFinished() {
    return mHasFinished;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   * With a null root, attachToRoot has no effect.
   */
  @NonNull
  public static FSpeedTestOneMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass an explicit binding component. The shorter overload forwards here
   * only by way of the default component.
   */
  @Deprecated
  @NonNull
  public static FSpeedTestOneMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FSpeedTestOneMeasurementBinding>inflateInternal(inflater, R.layout.f_speed_test_one_measurement, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root gets no parent layout parameters until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FSpeedTestOneMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FSpeedTestOneMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag are fixed here, which makes this equivalent to
    // inflate(inflater, null, false, component).
    return ViewDataBinding.<FSpeedTestOneMeasurementBinding>inflateInternal(inflater, R.layout.f_speed_test_one_measurement, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating a new one. The view should come from
   * this same layout.
   */
  public static FSpeedTestOneMeasurementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FSpeedTestOneMeasurementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns a binding for this layout's id. A view from another
    // layout would fail here or earlier.
    return (FSpeedTestOneMeasurementBinding)bind(component, view, R.layout.f_speed_test_one_measurement);
  }
}
