/*
 * Callbacks for a member growth screen that take a brand growth list and a store growth list, with
 * one failure method for store data and one for growth data.
 */
package com.dw.bossreport.app.view.member;

import com.dw.bossreport.app.pojo.MemberBrandGrowthModel;
import com.dw.bossreport.app.pojo.MemberStoresGrowthModel;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface MemberGrowthFrmView extends BaseView {
    void showMemberGrowthData(List<MemberBrandGrowthModel> growthData);

    void showMemberStoreGrowthData(List<MemberStoresGrowthModel> storeGrowthData);

    void loadMemberStoreDataFail();

    void getGrowDataFail();
}
