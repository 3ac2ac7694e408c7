/*
 * Order detail screen callbacks: the order's GoodsInfo list, then no-argument signals after
 * delete, unaudit, repeal-audit and audit actions succeed.
 */
package com.dw.bossreport.app.view.goodsorder;

import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface IOrderDetailView extends BaseView {
    // 通知订单下商品信息
    void notifyPsdmxx(List<GoodsInfo> goodsInfoList);
    // 通知删除结果
    void notifyDelete();
    // 通知取消审核成功
    void notifyUnauditSuccess();
    // 通知撤销审核成功
    void notifyRepealauditSuccess();
    // 通知审核成功
    void notifyAuditSuccess();

}
