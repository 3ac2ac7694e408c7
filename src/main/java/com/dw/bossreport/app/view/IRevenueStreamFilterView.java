/*
 * View contract extending BaseView with one hook that passes a RevenueStreamDetailModel to
 * jumpToDetailView.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.RevenueStreamDetailModel;

public interface IRevenueStreamFilterView extends BaseView{
    void jumpToDetailView(RevenueStreamDetailModel mIncom);
}
