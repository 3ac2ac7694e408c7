/*
 * Base presenter that holds its view only through a WeakReference, so it never keeps an activity
 * or fragment alive. attachView and detachView mark the span in which the view is usable.
 * Subscriptions are handed to the attached BaseActivity or BaseFragment, which stores them and
 * disposes them on detach.
 */
package com.dw.bossreport.app.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import io.reactivex.disposables.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 *描述：所有Presenter的基类
 */

public abstract class BasePresenter<V> {
    public V iView;

    public Reference<V> mViewRef; //View引用

    /**
     * Returns null when no view is attached, or when the view is neither an Activity nor a
     * Fragment.
     */
    public Context getContext() {
        if (!isViewAttached()) {
            return null;
        }
        if (mViewRef.get() instanceof Activity) {
            return ((BaseActivity) mViewRef.get()).mContext;
        } else if (mViewRef.get() instanceof Fragment) {
            return ((BaseFragment) mViewRef.get()).mContext;
        }
        return null;
    }
    /**
     * 建立连接
     */
    public void attachView(V v) {
        mViewRef = new WeakReference<V>(v);
    }

    /**
     * Get the referenced view and keep it in iView.
     */
    public V getView() {
        // Call only between attachView and detachView. iView keeps a strong reference until the
        // next call.
        iView = mViewRef.get();
        return iView;
    }

    /**
     * 判断是否与View建立了连接
     */
    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    /**
     * 断开连接
     */
    public void detachView() {
        // Disposal comes before clearing, because dispose needs the attached view to reach its
        // subscriptions. A second call is harmless.
        dispose();
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    /**
     * 添加订阅
     */
    public void addDispose(Disposable disposable) {
        // When no view is attached, the disposable is neither stored nor disposed.
        if (!isViewAttached()) return;

        if (mViewRef.get() instanceof BaseActivity) {
            ((BaseActivity) mViewRef.get()).addDisposable(disposable);
        }
        if (mViewRef.get() instanceof BaseFragment) {
            ((BaseFragment) mViewRef.get()).addDisposable(disposable);
        }
    }

    /**
     * 取消CompositeDisposable中的订阅
     */
    public void dispose() {
        if (!isViewAttached()) return;

        if (mViewRef.get() instanceof BaseActivity) {
            ((BaseActivity) mViewRef.get()).dispose();
        }

        if (mViewRef.get() instanceof BaseFragment) {
            ((BaseFragment) mViewRef.get()).dispose();
        }
    }
}
