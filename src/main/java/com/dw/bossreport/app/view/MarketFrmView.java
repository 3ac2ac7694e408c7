/*
 * View contract extending BaseView that receives MarketContentModel and MarketStyleModel lists
 * through separate hooks, with a failure hook for the content load only.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.MarketContentModel;
import com.dw.bossreport.app.pojo.MarketStyleModel;

import java.util.List;

public interface MarketFrmView extends BaseView {
    void showContentData(List<MarketContentModel> marketContentModel);
    void showStyleData(List<MarketStyleModel> marketStyleModel);
    void loadContentDataFail();
}
