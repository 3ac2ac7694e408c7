/*
 * Base for the fragments loaded on the sales report main page. Its presenter wiring matches the
 * other bases, but its dialog field is public and dismissLoading ignores any exception thrown
 * while dismissing. onCreate must run before mPresenter is used, and subclasses must implement V.
 */
package com.dw.bossreport.app.fragment.BaseFragment;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;

/**
 * 销售报表主页加载的Fragment
 *
 */

public abstract class BaseSaleFragment<V, P extends BasePresenter<V>> extends BaseFragment{

    public P mPresenter;

    protected abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        // A null presenter from createPresenter is allowed: the fragment then runs without one,
        // and onDestroy skips detaching.
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }


    @Override
    public void onDestroy() {
        dismissLoading();
        mDefaultDialog = null;
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public ProgressDialog mDefaultDialog;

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
        try {
            if (mDefaultDialog != null && mDefaultDialog.isShowing()) {
                mDefaultDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }
}
