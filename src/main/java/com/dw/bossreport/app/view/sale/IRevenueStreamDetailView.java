/*
 * Callbacks for a paged revenue detail screen: deliver a page with its number, and finish loading
 * more.
 */
package com.dw.bossreport.app.view.sale;

import com.dw.bossreport.app.pojo.RevenueStreamDetailModel;
import com.dw.bossreport.app.view.BaseView;

public interface IRevenueStreamDetailView extends BaseView {
    void notifyData(RevenueStreamDetailModel result, int pageNo);

    void finishLoadMore();
}
