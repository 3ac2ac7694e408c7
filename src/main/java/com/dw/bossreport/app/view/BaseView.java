/*
 * Common callbacks that the other view interfaces extend: report a failed data fetch, show or hide
 * loading, and show a toast.
 */
package com.dw.bossreport.app.view;

public interface BaseView {
    /**
     * 当网络数据获取异常时触发
     */
    void getDataFail();

    /**
     * 显示加载动画
     */
    void showLoading() throws NullPointerException;

    /**
     * 关闭加载动画
     */
    void dismissLoading() throws NullPointerException;

    /**
     * 显示toast文本
     */
    void showToast(String content);
}
