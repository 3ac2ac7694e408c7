package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.DepartModel;

import java.util.ArrayList;

/**
 * Filter screen whose department spinner is filled from DepartModel entries. One overload also
 * passes a position.
 */
public interface FilterView extends BaseView {
    /**
     * 获取部门数据，显示在部门 spinner 上
     */
    void showDepart(ArrayList<DepartModel> data);

    /**
     * 获取部门数据，显示在部门 spinner 上（带 position 参数）
     */
    void showDepart(ArrayList<DepartModel> data,int position);
}
