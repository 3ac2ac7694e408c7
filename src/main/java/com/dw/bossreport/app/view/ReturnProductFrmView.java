/*
 * View contract extending BaseView that receives a list of ReturnProductModel entries to display.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.ReturnProductModel;

import java.util.List;

public interface ReturnProductFrmView extends BaseView {
    void showReturnData(List<ReturnProductModel> returnProductModels);
}
