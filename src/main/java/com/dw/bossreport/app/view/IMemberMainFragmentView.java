/*
 * View contract extending BaseView whose one hook receives a TurnoverModel list together with
 * member and card text fields and a float recharge amount.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.TurnoverModel;

import java.util.List;

public interface IMemberMainFragmentView extends BaseView {
    void showData(List<TurnoverModel> rawDatas, String memberName, String memberCardNo, String vipCardNo, String creater, String createTime, String regPoint, float rechargeMoney);
}
