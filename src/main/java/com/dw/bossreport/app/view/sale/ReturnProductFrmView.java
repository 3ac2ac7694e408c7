/*
 * Callback that gives a returned-product screen its list of ReturnProductModel entries.
 */
package com.dw.bossreport.app.view.sale;

import com.dw.bossreport.app.pojo.ReturnProductModel;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface ReturnProductFrmView extends BaseView {
    void showReturnData(List<ReturnProductModel> list);
}
