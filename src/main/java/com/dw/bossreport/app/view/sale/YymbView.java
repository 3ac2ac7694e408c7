/*
 * Callback giving a Yymb screen its YymbModel plus the float values mbwcl and ljcpzne.
 */
package com.dw.bossreport.app.view.sale;

import com.dw.bossreport.app.pojo.YymbModel;
import com.dw.bossreport.app.view.BaseView;

public interface YymbView extends BaseView {
    void showYymb(YymbModel result, float mbwcl, float ljcpzne);
}
