/*
 * View contract extending BaseView that receives a RevenueStreamDetailModel with its page number,
 * plus a load-more finish signal.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.RevenueStreamDetailModel;

public interface IRevenueStreamDetailView extends BaseView {
    void finishLoadMore();
    void notifyData(RevenueStreamDetailModel revenueStreamDetailModel, int page);
}
