/*
 * Callback that gives a live-desk screen its list of LiveDeskStoreBean entries.
 */
package com.dw.bossreport.app.view.sale;

import com.dw.bossreport.app.pojo.LiveDeskStoreBean;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface ILiveDeskBaseView extends BaseView {
    void showBaseData(List<LiveDeskStoreBean> data);
}
