/*
 * Callbacks for a paged daily sales list; showBaseData and loadMore both take a list and the page
 * number it came from.
 */
package com.dw.bossreport.app.view.sale;

import com.dw.bossreport.app.pojo.DailyStreamSaleBaseData;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface IDailyStreamBaseView extends BaseView {
    /**
     * 显示营业额
     *
     * @param result 请求返回的数据
     * @param pageNo 请求返回的当前页码
     */
    void showBaseData(List<DailyStreamSaleBaseData> result, int pageNo);

    void loadMore(List<DailyStreamSaleBaseData> result, int pageNo);
}
