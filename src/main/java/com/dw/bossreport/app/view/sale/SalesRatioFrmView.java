/*
 * Callback that gives a sales ratio screen its SalesRatioModel list when loading succeeds.
 */
package com.dw.bossreport.app.view.sale;

import com.dw.bossreport.app.pojo.SalesRatioModel;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface SalesRatioFrmView extends BaseView {
    void getSalesRatioDataSuccess(List<SalesRatioModel> salesRatioModelList);
}
