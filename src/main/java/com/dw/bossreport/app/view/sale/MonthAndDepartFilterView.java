/*
 * Callback that gives a month and department filter screen its departments as an ArrayList.
 */
package com.dw.bossreport.app.view.sale;

import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.view.BaseView;

import java.util.ArrayList;

public interface MonthAndDepartFilterView extends BaseView {


    void showDepart(ArrayList<DepartModel> list);
}
