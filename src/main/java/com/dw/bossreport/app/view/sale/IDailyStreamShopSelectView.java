/*
 * Callback that gives a shop-selection screen a DailyStreamSaleBaseData list through showXsjbxx.
 */
package com.dw.bossreport.app.view.sale;

import com.dw.bossreport.app.pojo.DailyStreamSaleBaseData;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface IDailyStreamShopSelectView extends BaseView {
    void showXsjbxx(List<DailyStreamSaleBaseData> result);
}
