/*
 * Adds one BaseView callback that delivers a DeliveryCostModel of cost ratio data for display.
 */
package com.dw.bossreport.app.view.delivery;

import com.dw.bossreport.app.pojo.DeliveryCostModel;
import com.dw.bossreport.app.view.BaseView;

public interface CostRatioFrmView extends BaseView {
    /**
     * 显示成本比数据
     */
    void showCostData(DeliveryCostModel deliveryCostModel);
}
