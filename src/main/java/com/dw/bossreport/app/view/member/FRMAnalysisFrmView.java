/*
 * Callbacks for an FRM analysis screen, with one show method and one failure method each for
 * frequency, cost and lost member data.
 */
package com.dw.bossreport.app.view.member;

import com.dw.bossreport.app.pojo.MemberFRMAllModel;
import com.dw.bossreport.app.view.BaseView;
import com.dw.bossreport.http.model.BossBaseResponse;

public interface FRMAnalysisFrmView extends BaseView {
    /**
     * Failure callbacks receive the whole BossBaseResponse rather than only a message.
     */
    void getMemberCostDataFail(BossBaseResponse info);

    void getMemberFrequencyDataFail(BossBaseResponse info);

    void getMemberLostDataFail(BossBaseResponse info);

    void showMemberFrequencyData(MemberFRMAllModel frequencyData);

    void showMemberCostData(MemberFRMAllModel costData);

    void showMemberLostData(MemberFRMAllModel lostData);
}
