/*
 * Fetches the list of update records from ServerApi.loadRecordInfo and passes it to the view; a
 * failure shows a toast and calls getDataFail.
 */
package com.dw.bossreport.app.presenter.mine;

import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.UpdateRecordModel;
import com.dw.bossreport.app.view.member.RecordFrmView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ToastUtil;

import io.reactivex.Observable;

import java.util.List;

public class RecordFrmPresent extends BasePresenter<RecordFrmView> {

    /**
     * No loading indicator is shown before this request; on error the toast text is "update log
     * fetch result:" followed by the response message, and then getDataFail is called.
     */
    public void loadRefreshRecord() {
        Observable<BossBaseResponse<List<UpdateRecordModel>>> observable = ServerApi.loadRecordInfo();
        observable.subscribe(new RxObserver<BossBaseResponse<List<UpdateRecordModel>>>(){
            @Override
            public void _onNext(BossBaseResponse<List<UpdateRecordModel>> response) {
                List<UpdateRecordModel> dataList = response.getData();
                getView().showUpdateData(dataList);
            }

            @Override
            public void _onError(BossBaseResponse response) {
                ToastUtil.showShortToastSafe(getContext(), "更新日志获取结果:" + response.getMessage());
                getView().getDataFail();
            }
        });
    }
}
