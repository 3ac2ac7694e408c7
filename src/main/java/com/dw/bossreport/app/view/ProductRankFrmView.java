/*
 * View contract extending BaseView that receives a list of RankModel entries for delivery product
 * ranking.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.RankModel;

import java.util.List;

public interface ProductRankFrmView extends BaseView {
    void showDeliveryProductRankData(List<RankModel> list);
}
