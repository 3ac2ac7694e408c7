/*
 * Adds one BaseView callback that delivers a list of Psdjbxx order records.
 */
package com.dw.bossreport.app.view.goodsorder;

import com.dw.bossreport.app.pojo.Psdjbxx;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface IOrderView extends BaseView {
    // 通知订单数据
    void notifyData(List<Psdjbxx> psdjbxxList);
}
