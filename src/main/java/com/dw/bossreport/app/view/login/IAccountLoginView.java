/*
 * Callbacks an account-login screen implements: go to the main screen, handle version info or its
 * failure, and hide the soft keyboard.
 */
package com.dw.bossreport.app.view.login;

import com.dw.bossreport.app.pojo.VersionInfoModel;
import com.dw.bossreport.app.view.BaseView;

public interface IAccountLoginView extends BaseView {
    void startMainActivity();

    void handlerVersion(VersionInfoModel versionInfoModel, boolean isShowDlg);

    void getVersionFail(boolean isShowAnim);

    /**
     * 隐藏软键盘
     */
    void dimissSoftKeyboard();
}
