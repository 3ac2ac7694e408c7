/*
 * Base for the delivery report sub-pages that pairs each fragment with a presenter and a shared
 * loading spinner. onCreate asks the subclass for its presenter and attaches the fragment as its
 * view; onDestroy closes the spinner first and detaches the presenter last. Subclasses must
 * implement V, because the cast to it is unchecked.
 */
package com.dw.bossreport.app.fragment.BaseFragment;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;

/**
 * 外卖报表子分页baseFragment
 *
 */

public abstract class BaseDeliveryFragment<V,P extends BasePresenter<V>> extends BaseFragment{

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

        try {
            if (null == mDefaultDialog) {
                // The dialog is created on first use and then reused, so repeated calls show the
                // same instance again.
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
