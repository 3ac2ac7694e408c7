/*
 * View contract extending BaseView that receives one DepartReturnProductAllModel to display.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.DepartReturnProductAllModel;

public interface DepartReturnProductFrmView extends BaseView {
    void showDepartReturnData(DepartReturnProductAllModel model);
}
