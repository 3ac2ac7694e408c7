/*
 * View contract extending BaseView that receives recharge growth and store comparison lists
 * through separate hooks, each with its own failure hook that takes no arguments.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.MemberRechargeCompareModel;
import com.dw.bossreport.app.pojo.MemberRechargeGrowModes;

import java.util.List;

public interface RechargeAnalysisFrmView extends BaseView {
    void showRechargeGrowthData(List<MemberRechargeGrowModes> memberRechargeGrowModesList);
    void showRechargeStoreGrowthData(List<MemberRechargeCompareModel> memberRechargeCompareModels);
    void loadRechargeFail();
    void loadCompareFail();
}
