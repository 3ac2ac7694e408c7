/*
 * Callback that gives a department returned-product screen one DepartReturnProductAllModel to
 * show.
 */
package com.dw.bossreport.app.view.sale;

import com.dw.bossreport.app.pojo.DepartReturnProductAllModel;
import com.dw.bossreport.app.view.BaseView;

public interface DepartReturnProductFrmView extends BaseView {
    void showDepartReturnData(DepartReturnProductAllModel depReturnData);
}
