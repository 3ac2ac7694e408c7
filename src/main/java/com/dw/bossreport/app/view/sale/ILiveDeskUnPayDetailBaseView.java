/*
 * Callback that gives an unpaid live-desk detail screen a single LiveDeskUnPayDetailBean.
 */
package com.dw.bossreport.app.view.sale;

import com.dw.bossreport.app.pojo.LiveDeskUnPayDetailBean;
import com.dw.bossreport.app.view.BaseView;

public interface ILiveDeskUnPayDetailBaseView extends BaseView {
    void showBaseData(LiveDeskUnPayDetailBean result);
}
