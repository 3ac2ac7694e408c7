/*
 * View contract extending BaseView that receives one ThousandModel to display.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.ThousandModel;

public interface SingleThousandFrmView extends BaseView {
    void showThousand(ThousandModel thousandModel);
}
