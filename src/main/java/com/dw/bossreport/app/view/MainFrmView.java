package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.MainfrmModel;

/**
 * Main fragment view that receives the summary data and the department name and id.
 */
public interface MainFrmView extends BaseView {
    /**
     * 主页面数据
     */
    void showData(MainfrmModel item);

    /**
     * 获取部门名称成功后的回调
     *
     * @param sname 部门名称
     * @param syid  部门主键id
     */
    void getDepartSuccess(String sname, String syid);
}
