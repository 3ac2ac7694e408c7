/*
 * Gives every screen one fixed start-up order. onCreate registers the activity with
 * AppManagerUtil, builds a spinner loading dialog and a full-size empty view, and calls init. It
 * then sets the layout from getContentViewId and runs initView, initData and initListener. The
 * layout call goes through the overridden setContentView, which binds ButterKnife fields, so the
 * three later hooks can use those fields while init cannot. Rx work is either collected with
 * addDisposable or composed with bindToLife, and onDestroy hides the dialog, clears subscriptions,
 * unbinds views and drops the manager entry before super.onDestroy runs.
 */
package com.dw.bossreport.app.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dw.bossreport.R;
import com.dw.bossreport.app.interfaces.BindToLife;
import com.dw.bossreport.util.AppManagerUtil;
import com.dw.bossreport.util.ToastUtil;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Activity基类: 布局绑定, 加载框, 空布局, 订阅管理和页面跳转
 */
public abstract class BaseActivity extends RxAppCompatActivity implements BindToLife {

    /**
     * Same object as this; set first in onCreate so every later hook can pass it where a Context
     * is expected.
     */
    public Context mContext;

    /**
     * Built once per activity in onCreate; showLoading and dismissLoading check isShowing, so
     * repeated or unmatched calls do nothing.
     */
    protected ProgressDialog dialog;

    /**
     * Inflated without a parent and sized to match its container; a view can have only one parent,
     * so this single instance can be the placeholder of one container at a time.
     */
    protected View emptyView;

    /**
     * Assigned by setContentView; stays null if no layout is set, which onDestroy checks.
     */
    private Unbinder unbinder;

    /**
     * Created on the first addDisposable, so it is null while nothing has been added.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManagerUtil.getAppManager().addActivity(this);
        dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("数据加载中...");
        emptyView = View.inflate(this, R.layout.layout_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Bound view fields are still null at this point.
        init();
        setContentView(getContentViewId());
        initView();
        initData();
        initListener();
    }

    /**
     * Runs before setContentView; subclasses that override it call super first.
     */
    protected void init() {
    }

    protected abstract int getContentViewId();

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding after super.setContentView means the views exist when ButterKnife looks them up
        // by id.
        unbinder = ButterKnife.bind(this);
    }

    public void showLoading() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showToast(String s) {
        ToastUtil.showShortToastSafe(this, s);
    }

    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public void dispose() {
        if (compositeDisposable != null) {
            // clear disposes every added subscription but leaves the container usable, so
            // addDisposable still works afterwards.
            compositeDisposable.clear();
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Delegates to RxLifecycle; a stream composed with the result ends at the lifecycle event
        // that matches the one it was subscribed in.
        return bindToLifecycle();
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // A null bundle starts the page with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // requestCode comes back in onActivityResult of this activity.
        startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the page, then closes this one.
     */
    public void startActivitThenKill(Class<?> clz) {
        startActivity(clz);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy: the dialog is hidden while its window is still
        // attached, and subscriptions are cleared before the views are unbound.
        dismissLoading();
        dispose();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Removes the entry added in onCreate.
        AppManagerUtil.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
