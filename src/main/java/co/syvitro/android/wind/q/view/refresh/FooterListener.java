package co.syvitro.android.wind.q.view.refresh;

/**
 * Pull-up load callbacks, each given the current pull distance. onLoadComplete also reports
 * whether loading succeeded.
 */
public interface FooterListener {

    /**
     * 上拉加载 待机 (未进入 移动距离区域 三分之一)
     *
     * @param pullUpDis 上拉的距离
     */
    void onLoadBefore(int pullUpDis);

    /**
     * 上拉加载 开始 (进入 移动距离区域 三分之一)
     *
     * @param pullUpDis 上拉的距离
     */
    void onLoadAfter(int pullUpDis);

    /**
     * 上拉加载 准备 (进入 移动距离区域 三分之一)
     *
     * @param pullUpDis 上拉的距离
     */
    void onLoadReady(int pullUpDis);

    /**
     * 上拉加载 中
     *
     * @param pullUpDis 上拉的距离
     */
    void onLoading(int pullUpDis);

    /**
     * 上拉加载 取消(未进入 移动距离区域 三分之一)
     *
     * @param pullUpDis 上拉的距离
     */
    void onLoadCancel(int pullUpDis);

    /**
     * 上拉加载 完成
     *
     * @param pullUpDis     上拉的距离
     * @param isLoadSuccess 判断上拉是否成功的标签
     */
    void onLoadComplete(int pullUpDis, boolean isLoadSuccess);
}
