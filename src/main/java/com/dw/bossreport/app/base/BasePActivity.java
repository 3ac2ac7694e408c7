/*
 * Gives an activity a presenter from createPresenter. The presenter is created and attached in
 * init, after the base setup, and detached in onDestroy. The cast to V is unchecked, so a subclass
 * must itself implement V.
 */
package com.dw.bossreport.app.base;

/**
 * Activity的P基类
 */

public abstract class BasePActivity<V, P extends BasePresenter<V>> extends BaseActivity {

    public P mPresenter;

    @Override
    protected void init() {
        super.init();
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // A null presenter is allowed, and then nothing is attached.
            mPresenter.attachView((V) BasePActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract P createPresenter();
}
