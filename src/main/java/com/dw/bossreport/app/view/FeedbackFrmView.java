/*
 * View contract extending BaseView with a single hook for a successful submission.
 */
package com.dw.bossreport.app.view;

public interface FeedbackFrmView extends BaseView {
    void submitSuccess();
}
