/*
 * When run, fills a LoadingView's error layout from a WError: image, retry listener, action
 * button, title and message, then hides progress and shows the error layout. RetryClickListener
 * reverses those last two visibility changes when the user retries.
 */
package app.ui.dashboard;

import android.view.View;

import co.syvitro.android.wind.common.model.WError;
import co.syvitro.android.wind.q.view.LoadingView;

public final class ErrorBinder implements Runnable {
  public final LoadingView view;
  public final WError error;

  public ErrorBinder(LoadingView view, WError error) {
    this.view = view;
    this.error = error;
  }

  @Override
  public final void run() {
    LoadingView view = this.view;
    WError error = this.error;

    view.binding.errorImage.setImageResource(error.getImageResId());
    // A new RetryClickListener carrying this same view and error is attached on every run.
    view.binding.setRetryClickListener(new RetryClickListener(view, error));

    // For no-data errors the action container is INVISIBLE when there is no title, keeping its
    // space; other errors always show it, keeping the old text when no title is given.
    if (error.isNoData()) {
      if (error.getActionTitle() == null) {
        view.binding.action.container.setVisibility(View.INVISIBLE);
      } else {
        view.binding.action.container.setVisibility(View.VISIBLE);
        view.binding.action.setText(view.getContext().getString(error.getActionTitle()));
      }
    } else {
      if (error.getActionTitle() != null) {
        int actionTitle = error.getActionTitle();
        view.binding.action.setText(view.getContext().getString(actionTitle));
      }

      view.binding.action.container.setVisibility(View.VISIBLE);
    }

    view.binding.title.setText(error.getTitle());
    view.binding.message.setText(error.getMessage(view.getContext()));
    view.binding.progress.setVisibility(View.GONE);
    view.binding.errorLayout.setVisibility(View.VISIBLE);
  }
}
