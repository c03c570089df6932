/*
 * On click, puts a LoadingView back into its loading state and reports a retry: the view and its
 * progress become visible, the error layout is hidden, and loadingListener receives the same
 * WError that ErrorBinder displayed.
 */
package app.ui.dashboard;

import android.view.View;

import co.syvitro.android.wind.common.model.WError;
import co.syvitro.android.wind.q.view.LoadingView;

public final class RetryClickListener implements View.OnClickListener {
  public final LoadingView view;
  public final WError error;

  public RetryClickListener(LoadingView view, WError error) {
    this.view = view;
    this.error = error;
  }

  @Override
  public final void onClick(View v) {
    LoadingView view = this.view;
    WError error = this.error;
    view.setVisibility(View.VISIBLE);
    view.binding.progress.setVisibility(View.VISIBLE);
    view.binding.errorLayout.setVisibility(View.GONE);
    view.loadingListener.onRetry(error);
  }
}
