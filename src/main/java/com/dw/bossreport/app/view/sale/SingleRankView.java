/*
 * Callback that gives a ranking screen its list of RankModel entries.
 */
package com.dw.bossreport.app.view.sale;

import com.dw.bossreport.app.pojo.RankModel;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface SingleRankView extends BaseView {
    void showRankData(List<RankModel> list);
}
