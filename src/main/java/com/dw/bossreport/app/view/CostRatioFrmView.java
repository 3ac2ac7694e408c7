/*
 * View contract extending BaseView that receives one DeliveryCostModel to display.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.DeliveryCostModel;

public interface CostRatioFrmView extends BaseView {
    void showCostData(DeliveryCostModel deliveryCostModel);
}
