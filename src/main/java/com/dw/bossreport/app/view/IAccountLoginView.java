/*
 * View contract extending BaseView for keyboard dismissal and version-check results, with an
 * isMobile flag on both success and failure.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.VersionInfoModel;

public interface IAccountLoginView extends BaseView {

    /**
     * 隐藏输入面板
     */
    void dimissSoftKeyboard();

    void getVersionFail(boolean isMobile);

    void handlerVersion(VersionInfoModel versionInfoModel, boolean isMobile);

}
