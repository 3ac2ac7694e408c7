/*
 * Adds one BaseView callback that hands over RankModel rows for the delivery product sales
 * ranking.
 */
package com.dw.bossreport.app.view.delivery;

import com.dw.bossreport.app.pojo.RankModel;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface ProductRankFrmView extends BaseView {
    /**
     * 显示配送商品销售排行数据
     */
    void showDeliveryProductRankData(List<RankModel> data);

}
