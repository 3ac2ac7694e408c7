/*
 * Pairs two lists from one response: data1 holds DailyStreamSaleProductData rows and data2 holds
 * DailyStreamSalePaymethodData rows. Both lists stay null until set, and the setters keep the list
 * they are given.
 */
package com.dw.bossreport.app.pojo;

import java.util.List;

public class DailyStreamSalesDetailModel {

    private List<DailyStreamSaleProductData> data1;
    private List<DailyStreamSalePaymethodData> data2;

    public List<DailyStreamSaleProductData> getData1() {
        return data1;
    }

    public void setData1(List<DailyStreamSaleProductData> data1) {
        this.data1 = data1;
    }

    public List<DailyStreamSalePaymethodData> getData2() {
        return data2;
    }

    public void setData2(List<DailyStreamSalePaymethodData> data2) {
        this.data2 = data2;
    }
}
