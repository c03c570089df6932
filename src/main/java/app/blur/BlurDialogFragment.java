package app.blur;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import co.syvitro.android.wind.q.R;

/**
 * <p>Provide a blur effect to background of a dialog.</p>
 *
 * <p>It's implemented using {@link BlurHelper} to provide the blurred effect.</p>
 *
 * <p>Extending this class, you'll have access to {@link #helper} with
 * a few options already set.</p>
 */
public abstract class BlurDialogFragment extends DialogFragment {

  /** Blurring helper */
  public BlurHelper helper;

  public BlurDialogFragment() {
    super();
  }

  /**
   * On the first attach helper is still null; for a retained instance it is pointed at the new
   * activity.
   */
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Avoid to leak the activity
    if (helper != null) {
      helper.activity = activity;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A fresh helper with these fixed settings is built on every create.
    helper = new BlurHelper(getActivity());
    helper.blurRadius = 8;
    // The down-scale factor must be strictly greater than 1.0.
    if (4.0f <= 1.0) {
      throw new IllegalArgumentException("Down scale must be strictly greater than 1.0. Found : " + 4.0f);
    }
    helper.downScaleFactor = 4.0f;
    helper.useRenderScript = false;
    helper.debugEnabled = false;
    helper.blurActionBar = false;
  }

  @Override public void onDestroyView() {
    if (getDialog() != null) {
      // With no dismiss message, dismissing the dialog while its view is destroyed does not reach
      // onDismiss, so the background is not faded out then.
      getDialog().setDismissMessage(null);
    }
    super.onDestroyView();
  }

  @Override public void onDetach() {
    super.onDetach();

    // Stop blurring and release the activity
    AsyncTask task = helper.task;
    if (task != null) {
      task.cancel(true);
    }
    helper.task = null;
    helper.activity = null;
  }

  @Override public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);

    // Stop blurring and fade the blurred background out
    AsyncTask task = helper.task;
    // Cancel any running blur before fading the background out.
    if (task != null) {
      task.cancel(true);
    }
    ImageView backgroundView = helper.blurredBackgroundView;
    // Null when no blur was ever shown; then there is no fade and finish() is not called here.
    if (backgroundView != null) {
      backgroundView.animate().alpha(0.0f).setDuration(helper.animationDuration)
          .setInterpolator(new AccelerateInterpolator())
          .setListener(new BlurAnimatorEndListener(helper)).start();
    }
  }

  @Override public void onResume() {
    super.onResume();

    boolean retainInstance = getRetainInstance();
    // Blur when nothing is shown yet, or when retained, because the activity behind may be new.
    if (helper.blurredBackgroundView == null || retainInstance) {
      // A decor view that is not shown yet cannot be captured, so wait for its pre-draw.
      if (helper.activity.getWindow().getDecorView().isShown()) {
        helper.task = helper.new BlurTask();
        helper.task.execute();
      } else {
        // Wait until the decor view is about to be drawn
        helper.activity.getWindow().getDecorView().getViewTreeObserver()
            .addOnPreDrawListener(new BlurPreDrawListener(helper));
      }
    }
  }

  @Override public void onStart() {
    final Dialog dialog = getDialog();
    if (dialog != null) {
      // Drop the default dimming so it does not darken the blurred background.
      dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      // Apply the default animation only when none was set.
      if (dialog.getWindow().getAttributes().windowAnimations == 0) {
        dialog.getWindow()
            .getAttributes().windowAnimations = R.style.BlurDialogFragment_Default_Animation;
      }
    }
    super.onStart();
  }
}
