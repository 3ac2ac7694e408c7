/*
 * Adds one callback to BaseView that hands a department list to the screen.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.DepartModel;

import java.util.ArrayList;

public interface StoreListView extends BaseView {
    void showDepart(ArrayList<DepartModel> data);
}
