/*
 * Sends a password change request and reports success or failure to the view, logging the response
 * either way.
 */
package com.dw.bossreport.app.presenter;

import android.util.Log;

import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.view.ChangePswFrmView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;

/**
 * 修改密码
 */

public class ChangePswFrmPresent extends BasePresenter<ChangePswFrmView> {
    /**
     * The old, new and confirmation passwords go to the server unchanged; nothing here compares
     * the new one with its confirmation.
     */
    public void updatePsw(String oldPsw, String newPsw, String comfirmPsw) {
        ServerApi.changePsw(oldPsw, newPsw, comfirmPsw).subscribe(new RxObserver<BossBaseResponse<Object>>() {
            @Override
            public void _onNext(BossBaseResponse<Object> response) {
                Log.e("密码修改成功:", response.toString());
                getView().showChangeSuccess();
            }

            // Failure only logs and calls getDataFail; the message is not shown to the user here.
            @Override
            public void _onError(BossBaseResponse response) {
                Log.e("密码修改失败:", response.toString());
                getView().getDataFail();
            }
        });
    }
}
