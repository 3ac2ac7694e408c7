/*
 * View contract extending BaseView with one hook signalling that a change succeeded.
 */
package com.dw.bossreport.app.view;

public interface ChangePswFrmView extends BaseView {
    void showChangeSuccess();
}
