/*
 * Empty view contract that adds nothing beyond what BaseView declares.
 */
package com.dw.bossreport.app.view;

public interface ISettingLoginView extends BaseView{
}
