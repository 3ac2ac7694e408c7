/*
 * Base for member-page fragments, with the same presenter and spinner lifecycle as the other
 * bases. The presenter comes from createPresenter in onCreate and gets this fragment as its view.
 * onDestroy dismisses the spinner before the fragment is torn down and detaches the presenter
 * afterwards. A subclass has to implement V.
 */
package com.dw.bossreport.app.fragment.BaseFragment;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;

public abstract class BaseMemberFragment<V,P extends BasePresenter<V>> extends BaseFragment{

    protected abstract P createPresenter();


    public P mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter!= null) {
            mPresenter.attachView((V) this);
        }
    }

    @Override
    public void onDestroy() {
        // The spinner is dismissed and the field cleared before super.onDestroy, so the dialog is
        // not held after destruction.
        dismissLoading();
        mDefaultDialog = null;
        super.onDestroy();
        if (mPresenter!= null) {
            mPresenter.detachView();
        }
    }

    private ProgressDialog mDefaultDialog;

    @Override
    public void showLoading() {

        try {
            if (null == mDefaultDialog) {
                mDefaultDialog = new ProgressDialog(mContext);
            }
            mDefaultDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mDefaultDialog.setMessage("加载中...");
            mDefaultDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void dismissLoading() {
        if (mDefaultDialog != null && mDefaultDialog.isShowing()) {
            mDefaultDialog.dismiss();
        }
    }
}
