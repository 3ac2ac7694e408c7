/*
 * View contract extending BaseView with one hook that takes a phone string to start a countdown.
 */
package com.dw.bossreport.app.view;

public interface IMobileLoginView extends BaseView {
    void beginCountDown(String phone);
}
