/*
 * Callbacks for a profit edit screen: show a Mdyycbfy record, report a fetch-by-date error, or
 * report success.
 */
package com.dw.bossreport.app.view.sale;

import com.dw.bossreport.app.pojo.Mdyycbfy;
import com.dw.bossreport.app.view.BaseView;

public interface IProfitEditView extends BaseView {


    void notifyData(Mdyycbfy data);

    void getFeeByDateError();

    void notifySuccess();
}
