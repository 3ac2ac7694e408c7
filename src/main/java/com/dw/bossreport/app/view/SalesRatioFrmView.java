/*
 * View contract extending BaseView that receives a list of SalesRatioModel entries on success.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.SalesRatioModel;

import java.util.List;

public interface SalesRatioFrmView extends BaseView {
    void getSalesRatioDataSuccess(List<SalesRatioModel> salesRatioList);
}
