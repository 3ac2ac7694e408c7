/*
 * Shopping cart screen callbacks: Wlkbxs attribute data with its GoodsInfo, index and triggering
 * view, an isYtyd flag, and no-argument signals after delete, unaudit, cart delete and cart save
 * succeed.
 */
package com.dw.bossreport.app.view.goodsorder;

import android.view.View;

import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.app.pojo.WlkbxsInfo;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface IShopCartView extends BaseView {
    //通知物料口味属性数据
    void notifyWlkbxsList(List<WlkbxsInfo> wlkbxsInfoList, GoodsInfo goodsInfo, int index, View targetView, String wlkbxsName, String wlkbxsCode);
    void notifyYtyd(boolean isYtyd);
    // 通知删除结果
    void notifyDelete();
    // 通知取消审核成功
    void notifyUnauditSuccess();

    //通知删除购物车成功
    void  notifyDelCarSuccess();
    //通知保存购物车成功
    void  notifySaveCarSuccess();


}
