/*
 * Adds one callback to BaseView for handing brand and department data to the screen.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.DepartModel;

import java.util.ArrayList;

public interface BrandFilterView extends BaseView {
    /**
     * 显示品牌及部门数据
     */
    void showBrandDepart(ArrayList<DepartModel> depart);
}
