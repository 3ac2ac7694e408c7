/*
 * Callbacks for a recharge analysis screen: a growth list and a store comparison list, plus one
 * failure method for recharge loading and one for comparison loading.
 */
package com.dw.bossreport.app.view.member;

import com.dw.bossreport.app.pojo.MemberRechargeCompareModel;
import com.dw.bossreport.app.pojo.MemberRechargeGrowModes;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface RechargeAnalysisFrmView extends BaseView {
    void showRechargeGrowthData(List<MemberRechargeGrowModes> ListData);

    void showRechargeStoreGrowthData(List<MemberRechargeCompareModel> ListData);

    void loadRechargeFail();

    void loadCompareFail();


}
