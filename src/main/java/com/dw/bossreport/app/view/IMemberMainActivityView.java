/*
 * View contract extending BaseView that receives a default depart id and name, plus a showData
 * call.
 */
package com.dw.bossreport.app.view;

public interface IMemberMainActivityView extends BaseView {
    void getDepartSuccess(String defaultDepartId,String defaultDepartName);
    void showData();
}
