/*
 * Goods ordering screen callbacks: the category list, the goods list, a combined
 * category-and-goods model, and Wlkbxs attribute data delivered together with its GoodsInfo,
 * index, triggering view, and a name and code.
 */
package com.dw.bossreport.app.view.goodsorder;

import android.view.View;

import com.dw.bossreport.app.pojo.GoodsCateAndGoodsModel;
import com.dw.bossreport.app.pojo.GoodsCateInfo;
import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.app.pojo.WlkbxsInfo;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface IGoodsView extends BaseView {
    //通知分类数据
    void notifyGoodsCate(List<GoodsCateInfo> goodsCateInfoList);

    //通知右侧商品列表数据
    void notifyGoodsList(List<GoodsInfo> goodsInfoList);

    //通知左侧和右侧分类商品数据
    void notifyGoodsCateAndDetail(GoodsCateAndGoodsModel data);

    //通知物料口味属性数据
    void notifyWlkbxsList(List<WlkbxsInfo>  wlkbxsInfoList, GoodsInfo goodsInfo, int index, View targetView, String wlkbxsName, String wlkbxsCode);


}
