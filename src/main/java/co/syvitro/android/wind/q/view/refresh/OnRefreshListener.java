/*
 * Callbacks for refresh, load-more, cancel and scroll events from a refresh container.
 */
package co.syvitro.android.wind.q.view.refresh;

public interface OnRefreshListener {
    void onCancel();

    void onLoadMore();

    void onRefresh(Object... working);

    void onScroll();
}
