/*
 * Single callback that gives a member summary screen turnover rows, several member and ratio
 * values as strings, and a float pillarData.
 */
package com.dw.bossreport.app.view.member;

import com.dw.bossreport.app.pojo.TurnoverModel;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface IMemberMainFragmentView extends BaseView {
    void showData(List<TurnoverModel> list, String memberCount, String newMember, String tiemsRatio, String attitudeRatio, String turnoverRatio, String totalMoney, float pillarData);
}
