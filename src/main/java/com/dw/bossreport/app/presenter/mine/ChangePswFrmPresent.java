/*
 * Submits a password change and reports whether it succeeded. All three values go to
 * ServerApi.changePsw unchanged. The response is logged, then showChangeSuccess or getDataFail is
 * called on the view.
 */
package com.dw.bossreport.app.presenter.mine;

import android.util.Log;

import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.view.mine.ChangePswFrmView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;

import io.reactivex.Observable;

public class ChangePswFrmPresent extends BasePresenter<ChangePswFrmView> {

    /**
     * This method does not compare newPsw with confirmPsw; it forwards them as given, and unlike
     * the fragment presenters it subscribes without lifecycle binding.
     */
    public void updatePsw(String oldPsw, String newPsw, String confirmPsw) {
        getView().showLoading();
        Observable<BossBaseResponse<Object>> observable = ServerApi.changePsw(oldPsw,newPsw,confirmPsw);
        observable.subscribe(new RxObserver<BossBaseResponse<Object>>(){
            @Override
            public void _onNext(BossBaseResponse<Object> response) {
                Log.e("密码修改成功:",response.toString());
                getView().showChangeSuccess();
            }
            @Override
            public void _onError(BossBaseResponse response) {
                Log.e("密码修改失败:",response.toString());
                getView().getDataFail();
            }
        });
    }
}
