/*
 * Callback that gives a thousand report screen one ThousandModel to show.
 */
package com.dw.bossreport.app.view.sale;

import com.dw.bossreport.app.pojo.ThousandModel;
import com.dw.bossreport.app.view.BaseView;

public interface SingleThousandFrmView extends BaseView {
    void showThousand(ThousandModel thousandModel);
}
