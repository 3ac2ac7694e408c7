/*
 * Callback that gives a turnover screen its list of TurnoverModel entries to show.
 */
package com.dw.bossreport.app.view.sale;

import com.dw.bossreport.app.pojo.TurnoverModel;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface TurnOverAtyView extends BaseView {
    void showTurnOver(List<TurnoverModel> list);
}
