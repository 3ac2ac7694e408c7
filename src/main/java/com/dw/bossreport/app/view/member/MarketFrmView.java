/*
 * Callbacks for a market screen: show a style list, show a content list, or report that loading
 * content failed.
 */
package com.dw.bossreport.app.view.member;

import com.dw.bossreport.app.pojo.MarketContentModel;
import com.dw.bossreport.app.pojo.MarketStyleModel;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface MarketFrmView extends BaseView {
    void showStyleData(List<MarketStyleModel> styleData);

    void showContentData(List<MarketContentModel> contentData);

    void loadContentDataFail();
}
