/*
 * View contract extending BaseView that receives a list of RankModel entries to display.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.RankModel;

import java.util.List;

public interface SingleRankView extends BaseView {
    void showRankData(List<RankModel> modelList);
}
