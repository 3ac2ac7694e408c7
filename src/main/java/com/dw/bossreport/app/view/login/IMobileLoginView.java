/*
 * Mobile-login screen callback that starts a countdown showing the given tip text.
 */
package com.dw.bossreport.app.view.login;

import com.dw.bossreport.app.view.BaseView;

public interface IMobileLoginView extends BaseView {
    void beginCountDown(String tips);
}
