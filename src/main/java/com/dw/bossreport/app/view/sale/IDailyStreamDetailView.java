/*
 * Callback that delivers the product rows and payment method rows of a daily sale together in one
 * call.
 */
package com.dw.bossreport.app.view.sale;

import com.dw.bossreport.app.pojo.DailyStreamSalePaymethodData;
import com.dw.bossreport.app.pojo.DailyStreamSaleProductData;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface IDailyStreamDetailView extends BaseView {
    void showSaleDetail(List<DailyStreamSaleProductData> saleProductData, List<DailyStreamSalePaymethodData> salePaymethods);
}
