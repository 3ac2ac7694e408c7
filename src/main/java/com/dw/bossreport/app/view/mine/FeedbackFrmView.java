/*
 * Callback telling a feedback screen that its submission succeeded.
 */
package com.dw.bossreport.app.view.mine;

import com.dw.bossreport.app.view.BaseView;

public interface FeedbackFrmView extends BaseView {
    void submitSuccess();
}
