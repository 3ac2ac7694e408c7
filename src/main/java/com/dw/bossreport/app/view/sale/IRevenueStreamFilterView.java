/*
 * Callback that moves a revenue filter screen to the detail view with the fetched data.
 */
package com.dw.bossreport.app.view.sale;

import com.dw.bossreport.app.pojo.RevenueStreamDetailModel;
import com.dw.bossreport.app.view.BaseView;

public interface IRevenueStreamFilterView extends BaseView {
    void jumpToDetailView(RevenueStreamDetailModel data);
}
