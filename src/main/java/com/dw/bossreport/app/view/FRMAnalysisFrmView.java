/*
 * View contract extending BaseView with frequency, lost and cost hooks: each takes a
 * MemberFRMAllModel on success, and its paired hook takes the BossBaseResponse on failure.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.MemberFRMAllModel;
import com.dw.bossreport.http.model.BossBaseResponse;

public interface FRMAnalysisFrmView extends BaseView {
    void showMemberFrequencyData(MemberFRMAllModel memberFRMAllModel);
    void getMemberFrequencyDataFail(BossBaseResponse response);
    void showMemberLostData(MemberFRMAllModel memberFRMAllModel);
    void getMemberLostDataFail(BossBaseResponse response);
    void showMemberCostData(MemberFRMAllModel memberFRMAllModel);
    void getMemberCostDataFail(BossBaseResponse response);
}
