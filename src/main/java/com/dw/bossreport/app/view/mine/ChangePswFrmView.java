/*
 * Callback telling a change-password screen that the change succeeded.
 */
package com.dw.bossreport.app.view.mine;

import com.dw.bossreport.app.view.BaseView;

public interface ChangePswFrmView extends BaseView {
    void showChangeSuccess();
}
