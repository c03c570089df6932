/*
 * Callbacks a pull-to-refresh header receives for each drag and refresh phase, each with the
 * current offset and header height; getRefreshHeight reports the header's size.
 */
package co.syvitro.android.wind.q.view.refresh;

/**
 * 刷新监听
 */
public interface HeaderListener {

    void onRefreshBefore(int yOffset, int refreshHeaderHei);

    void onRefreshAfter(int yOffset, int refreshHeaderHei);

    void onRefreshReady(int yOffset, int refreshHeaderHei);

    void onRefreshing(int yOffset, int refreshHeaderHei);

    void onRefreshCancel(int yOffset, int refreshHeaderHei);

    void onRefreshComplete(int yOffset, int refreshHeaderHei, boolean isRefreshSuccess, String message);

    int getRefreshHeight();
}
