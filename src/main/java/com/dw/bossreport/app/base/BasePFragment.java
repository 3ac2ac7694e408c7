/*
 * Gives a fragment a presenter, attached in onCreate and detached in onDestroy, together with one
 * lazily created spinner ProgressDialog that showLoading and dismissLoading reuse.
 */
package com.dw.bossreport.app.base;

import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * P层基类Fragment
 */

public abstract class BasePFragment<V, P extends BasePresenter<V>> extends BaseFragment {

    public P mPresenter;

    protected ProgressDialog mDefaultDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The cast is unchecked, so the subclass must implement V.
            mPresenter.attachView((V) this);
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before its reference is dropped, so it is not left showing after
        // the fragment is gone.
        dismissLoading();
        mDefaultDialog = null;
        super.onDestroy();
        if(mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract P createPresenter();

    @Override
    public void showLoading() {
        showLoading(false);
    }

    @Override
    public void showLoading(boolean cancelable) {
        try {
            // Created once on first use, from the base fragment's mContext, and reused on later
            // calls.
            if (mDefaultDialog == null) {
                mDefaultDialog = new ProgressDialog(mContext);
            }
            // cancelable only controls outside-touch cancel. Failures in showing are printed and
            // ignored.
            mDefaultDialog.setCanceledOnTouchOutside(cancelable);
            mDefaultDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mDefaultDialog.setMessage("数据加载中...");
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
