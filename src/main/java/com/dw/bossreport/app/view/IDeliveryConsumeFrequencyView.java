/*
 * View contract extending BaseView that receives one DeliveryComsumeFrequenceModel, a tip title
 * string, and a finishSrf signal.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.DeliveryComsumeFrequenceModel;

public interface IDeliveryConsumeFrequencyView extends BaseView {
    void finishSrf();
    void showData(DeliveryComsumeFrequenceModel deliveryComsumeFrequenceModel);
    void setTipTitle(String tipContent);
}
