/*
 * Template screen callbacks: a list of DldhmbjbxxBean templates, and a separate GoodsInfo list
 * through notifyMxData.
 */
package com.dw.bossreport.app.view.goodsorder;

import com.dw.bossreport.app.pojo.DldhmbjbxxBean;
import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface ITemplateView extends BaseView {
    void notifyData(List<DldhmbjbxxBean> dldhmbjbxxBeanList);
    void notifyMxData(List<GoodsInfo> goodsInfoList);
}
