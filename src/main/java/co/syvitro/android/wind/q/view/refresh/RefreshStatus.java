package co.syvitro.android.wind.q.view.refresh;

/**
 * Pull-down refresh and pull-up load run through mirrored stages: before, after, ready, doing,
 * complete and cancel, plus a shared DEFAULT.
 */
public enum RefreshStatus {
    /**
     * 默认状态
     */
    DEFAULT,

    /**
     * 下拉刷新 待机 (未进入 移动距离区域 三分之一)
     */
    REFRESH_BEFORE,

    /**
     * 下拉刷新 开始 (进入 移动距离区域 三分之一)
     */
    REFRESH_AFTER,

    /**
     * 下拉刷新 准备 (进入 移动距离区域 三分之二)
     */
    REFRESH_READY,

    /**
     * 下拉刷新 中
     */
    REFRESH_DOING,

    /**
     * 下拉刷新 完成
     */
    REFRESH_COMPLETE,

    /**
     * 下拉刷新 取消
     */
    REFRESH_CANCEL,

    /**
     * 上拉加载 待机 (未进入 移动距离区域 三分之一)
     */
    LOAD_BEFORE,

    /**
     * 上拉加载 开始 (进入 移动距离区域 三分之一)
     */
    LOAD_AFTER,

    /**
     * 上拉加载 准备 (进入 移动距离区域 三分之二)
     */
    LOAD_READY,

    /**
     * 上拉加载 中
     */
    LOAD_DOING,

    /**
     * 上拉加载 完成
     */
    LOAD_COMPLETE,

    /**
     * 上拉加载 取消
     */
    LOAD_CANCEL,
}
