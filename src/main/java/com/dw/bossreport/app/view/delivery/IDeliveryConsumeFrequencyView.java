/*
 * Consumption frequency screen callbacks: a tip title, one frequency data model, and finishSrf.
 */
package com.dw.bossreport.app.view.delivery;

import com.dw.bossreport.app.pojo.DeliveryComsumeFrequenceModel;
import com.dw.bossreport.app.view.BaseView;

public interface IDeliveryConsumeFrequencyView extends BaseView {
    /**
     * 设置提示标题
     */
    void setTipTitle(String tip);

    /**
     * 显示消费频次数据
     */
    void showData(DeliveryComsumeFrequenceModel item);
    /**
     * Takes no data; it is a bare signal to the view.
     */
    void finishSrf();
}
