/*
 * View contract extending BaseView that receives an ArrayList of DepartModel entries to show.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.DepartModel;

import java.util.ArrayList;

public interface MonthAndDepartFilterView extends BaseView {
    void showDepart(ArrayList<DepartModel> datas);
}
