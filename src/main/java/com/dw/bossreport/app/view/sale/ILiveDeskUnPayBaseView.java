/*
 * Callback that gives an unpaid live-desk screen its list of WmlsbjbBean entries.
 */
package com.dw.bossreport.app.view.sale;

import com.dw.bossreport.app.pojo.WmlsbjbBean;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface ILiveDeskUnPayBaseView extends BaseView {
    void showBaseData(List<WmlsbjbBean> result);
}
