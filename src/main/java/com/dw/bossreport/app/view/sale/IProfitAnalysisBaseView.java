/*
 * Callbacks for a profit analysis screen: the base data, a Gkhp summary as an EvaluateSumaryModel,
 * and a no-data tip.
 */
package com.dw.bossreport.app.view.sale;

import com.dw.bossreport.app.pojo.EvaluateSumaryModel;
import com.dw.bossreport.app.pojo.ProfitAnalysisBaseData;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface IProfitAnalysisBaseView extends BaseView {


    void showBaseData(ProfitAnalysisBaseData profitAnalysisBaseData);

    void showGkhpData(EvaluateSumaryModel evaluateSumary);

    /**
     * Takes the RqBean list nested in ProfitAnalysisBaseData rather than the whole model.
     */
    void showNoDataTip(List<ProfitAnalysisBaseData.RqBean> result);
}
