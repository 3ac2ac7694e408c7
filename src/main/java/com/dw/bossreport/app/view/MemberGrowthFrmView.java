/*
 * View contract extending BaseView that receives brand-growth and store-growth model lists through
 * separate hooks, each with its own failure hook that takes no arguments.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.MemberBrandGrowthModel;
import com.dw.bossreport.app.pojo.MemberStoresGrowthModel;

import java.util.List;

public interface MemberGrowthFrmView extends BaseView {
    void showMemberGrowthData(List<MemberBrandGrowthModel> memberBrandGrowthModel);
    void showMemberStoreGrowthData(List<MemberStoresGrowthModel> memberStoresGrowthModel);
    void loadMemberStoreDataFail();
    void getGrowDataFail();
}
