/*
 * Base for the "mine" page fragments: it creates a presenter through the subclass factory,
 * attaches the fragment as its view, and detaches it on destroy. A single spinner dialog is
 * created lazily and is shown and dismissed through showLoading and dismissLoading. The subclass
 * must implement V.
 */
package com.dw.bossreport.app.fragment.BaseFragment;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;

public abstract class BaseMineFragment<V,P extends BasePresenter<V>> extends BaseFragment{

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

        // Any exception while creating or showing the dialog is only printed, so a failed show
        // does not stop the caller.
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
