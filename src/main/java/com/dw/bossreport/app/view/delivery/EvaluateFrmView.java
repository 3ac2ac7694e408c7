/*
 * Evaluation screen callbacks: a list of evaluation entries and one summary model.
 */
package com.dw.bossreport.app.view.delivery;

import com.dw.bossreport.app.pojo.EvaluateModel;
import com.dw.bossreport.app.pojo.EvaluateSumaryModel;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface EvaluateFrmView extends BaseView {
    void showEvaluateData(List<EvaluateModel> data);
    /**
     * The summary arrives in its own call, apart from the entry list.
     */
    void showSumaryData(EvaluateSumaryModel sumaryModel);
}
