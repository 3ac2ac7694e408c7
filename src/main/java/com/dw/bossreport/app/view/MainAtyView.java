/*
 * Callbacks a main screen receives from its data loading: the department name and id, a
 * DepartModelMddhcs list for store selection or the cart, LiveDeskProc results, two kinds of
 * version info, and pictures.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.DepartModelMddhcs;
import com.dw.bossreport.app.pojo.LiveDeskProcBean;
import com.dw.bossreport.app.pojo.PicInfo;
import com.dw.bossreport.app.pojo.UpdateRecordModel;
import com.dw.bossreport.app.pojo.VersionInfoModel;

import java.util.List;

public interface MainAtyView extends BaseView {
    /**
     * 获取部门名称成功后的回调
     *
     * @param sname 部门名称
     * @param syid  部门主键id
     */
    void getDepartSuccess(String sname, String syid);
    /** 进入门店选择或购物车
     * */
    void toShopSelectOrCart(List<DepartModelMddhcs> item);
    
    /** 处理 LiveDeskProc 查询结果
     * */
    void isExistLiveDeskProc(List<LiveDeskProcBean> liveDeskProcBeanList);

    /**
     * 处理版本信息
     * */
    void handlerVersion(VersionInfoModel versionInfoModel);

    /**
     * 处理其他版本信息
     * */
    void handlerOtherVersion(VersionInfoModel versionInfoModel);

    /**
     * 显示图片信息
     * */
    void showPicInfo(List<PicInfo> picInfos);


    /**
     * Receives the update record list, the only callback here without its own comment.
     */
    void showUpdateData(List<UpdateRecordModel> result);
}
