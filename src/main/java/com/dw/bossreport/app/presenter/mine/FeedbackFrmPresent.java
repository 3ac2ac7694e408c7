/*
 * Handles feedback by showing the loading state and then calling submitSuccess on the view at
 * once, with no network call in between.
 */
package com.dw.bossreport.app.presenter.mine;

import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.view.mine.FeedbackFrmView;

public class FeedbackFrmPresent extends BasePresenter<FeedbackFrmView> {

    public void submitContent(String content) {
        getView().showLoading();
        getView().submitSuccess();
    }
}
