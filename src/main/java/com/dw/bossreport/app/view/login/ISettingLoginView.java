package com.dw.bossreport.app.view.login;

import com.dw.bossreport.app.view.BaseView;

/**
 * 登录设置对应的view
 */
public interface ISettingLoginView extends BaseView {
}
