/*
 * Member main screen callbacks: show data, and receive a department's name and dpid.
 */
package com.dw.bossreport.app.view.member;

import com.dw.bossreport.app.view.BaseView;

public interface IMemberMainActivityView extends BaseView {
    void showData();

    void getDepartSuccess(String depName, String dpid);
}
