/*
 * Holds two lists, data1 and data2, of the same item type, DeliveryComsumeFrequenceModelItem. The
 * class only stores and returns them, and both stay null until their setters are called.
 */
package com.dw.bossreport.app.pojo;

import java.util.List;

public class DeliveryComsumeFrequenceModel {

    private List<DeliveryComsumeFrequenceModelItem> data1;
    private List<DeliveryComsumeFrequenceModelItem> data2;

    public List<DeliveryComsumeFrequenceModelItem> getData1() {
        return data1;
    }

    public void setData1(List<DeliveryComsumeFrequenceModelItem> data1) {
        this.data1 = data1;
    }

    public List<DeliveryComsumeFrequenceModelItem> getData2() {
        return data2;
    }

    public void setData2(List<DeliveryComsumeFrequenceModelItem> data2) {
        this.data2 = data2;
    }
}
