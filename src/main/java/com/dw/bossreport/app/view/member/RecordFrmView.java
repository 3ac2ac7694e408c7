/*
 * Callback that hands an update record screen its list of UpdateRecordModel entries.
 */
package com.dw.bossreport.app.view.member;

import com.dw.bossreport.app.pojo.UpdateRecordModel;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface RecordFrmView extends BaseView {
    void showUpdateData(List<UpdateRecordModel> updateData);
}
