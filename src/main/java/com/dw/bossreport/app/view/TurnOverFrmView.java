/*
 * View contract extending BaseView that receives a list of TurnoverModel entries to display.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.TurnoverModel;

import java.util.List;

public interface TurnOverFrmView extends BaseView {
    void showTurnOver(List<TurnoverModel> turnoverModels);
}
