/*
 * Callbacks for choosing a shop before ordering: the shop list for an adapter, a DepartModelMddhcs
 * to open the cart with, and cart data as CarListBean items.
 */
package com.dw.bossreport.app.view.goodsorder;

import com.dw.bossreport.app.pojo.CarListBean;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.pojo.DepartModelMddhcs;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface IOrderGoodsShopSelectView extends BaseView {
    //adapter数据填充
    void notifyShopData(List<DepartModel> departModelList);
    //去购物车页面
    void toCartView(DepartModelMddhcs departModelMddhcs);
    //购物车数据
    void notifyCarData(List<CarListBean> carListBeanList);

}
