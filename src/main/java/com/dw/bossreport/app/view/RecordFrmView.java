/*
 * View contract extending BaseView that receives a list of UpdateRecordModel entries to display.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.UpdateRecordModel;

import java.util.List;

public interface RecordFrmView extends BaseView {
    void showUpdateData(List<UpdateRecordModel> updateRecordModels);
}
