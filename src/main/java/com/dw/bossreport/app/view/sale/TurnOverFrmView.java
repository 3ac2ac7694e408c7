/*
 * Same shape as the Aty view: a turnover screen receives its TurnoverModel list.
 */
package com.dw.bossreport.app.view.sale;

import com.dw.bossreport.app.pojo.TurnoverModel;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface TurnOverFrmView extends BaseView {
    void showTurnOver(List<TurnoverModel> list);
}
