/*
 * View contract extending BaseView with two separate display hooks: a list of EvaluateModel
 * entries and one EvaluateSumaryModel summary.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.EvaluateModel;
import com.dw.bossreport.app.pojo.EvaluateSumaryModel;

import java.util.List;

public interface EvaluateFrmView extends BaseView {
    void showEvaluateData(List<EvaluateModel> evaluateData);
    void showSumaryData(EvaluateSumaryModel evaluateSumaryModel);

}
