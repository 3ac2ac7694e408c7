/*
 * Gives report fragments a shared lifecycle. onAttach keeps the host activity in mContext,
 * onCreateView inflates getContentView, binds ButterKnife to that view and calls initView, and
 * onViewCreated then runs initData and initListener. Subclasses hold the chosen period in
 * startTime, endTime and mTimeType. showTimeSelectDialog opens a TimeSelectDialogFragment seeded
 * with the current start and end and hands the choice to the caller's listener. Subscriptions go
 * into a lazily made CompositeDisposable that is cleared in onDestroy, while view bindings are
 * released earlier in onDestroyView, since the fragment can outlive its view.
 */
package com.dw.bossreport.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dw.bossreport.R;
import com.dw.bossreport.app.dialogFragment.TimeSelectDialogFragment;
import com.dw.bossreport.app.interfaces.BindToLife;
import com.dw.bossreport.util.ToastUtil;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Fragment基类: 布局绑定, 时间段选择, 空布局, 订阅管理和页面跳转
 */
public abstract class BaseFragment extends RxFragment implements BindToLife {

    /**
     * Host activity, set in onAttach; null before the fragment is attached.
     */
    public Context mContext;

    /**
     * Set for each new view in onCreateView and reset to null in onDestroyView, so a recreated
     * view gets a fresh binding.
     */
    protected Unbinder unbinder;

    /**
     * Not assigned in this class; whoever creates or extends the fragment sets it.
     */
    public String title;

    /**
     * Not assigned here; subclasses set them, and until then showTimeSelectDialog passes nulls to
     * newInstance.
     */
    protected String startTime, endTime, mTimeType;

    /**
     * Gives a four-digit year, month and day separated by dashes; mFormat2 gives the same digits
     * with no separators. Each fragment has its own instances.
     */
    protected SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    protected SimpleDateFormat mFormat2 = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);

    protected View emptyView;

    private CompositeDisposable compositeDisposable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    protected abstract int getContentView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(getContentView(), container, false);
        // Fields are looked up inside v rather than in the activity, since the layout belongs to
        // this view.
        unbinder = ButterKnife.bind(this, v);
        initView(v);
        return v;
    }

    /**
     * initData and initListener run here, so subclasses that build their own view get them too.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
    }

    /**
     * Runs inside onCreateView with the view already bound, before initData.
     */
    public void initView(View view) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    /**
     * The loading hooks do nothing here; a subclass overrides them to show its own indicator.
     */
    public void showLoading() {
    }

    public void showLoading(boolean cancelable) {
    }

    public void dismissLoading() {
    }

    public void showToast(String s) {
        // Uses mContext, so the toast has a context only while the fragment is attached.
        ToastUtil.showShortToastSafe(mContext, s);
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTimeType() {
        return mTimeType;
    }

    public void showTimeSelectDialog(TimeSelectDialogFragment.OnTimeSelectListener listener) {
        // A new dialog is made on every call and opens on the current period; the selection is
        // only reported to the listener, which must update startTime and endTime itself.
        TimeSelectDialogFragment fragment = TimeSelectDialogFragment.newInstance(startTime, endTime);
        fragment.setOnTimeSelectListener(listener);
        fragment.show(getFragmentManager(), "TimeSelectDialogFragment");
    }

    public void showTimeSelectDialog(boolean needHours, TimeSelectDialogFragment.OnTimeSelectListener listener) {
        // Same as the overload above, with needHours passed through to the dialog.
        TimeSelectDialogFragment fragment = TimeSelectDialogFragment.newInstance(startTime, endTime, needHours);
        fragment.setOnTimeSelectListener(listener);
        fragment.show(getFragmentManager(), "TimeSelectDialogFragment");
    }

    public View getEmptyView() {
        // Inflates a new parentless view on each call and overwrites emptyView, so each caller
        // gets its own placeholder.
        emptyView = View.inflate(getActivity(), R.layout.layout_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return emptyView;
    }

    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public void dispose() {
        if (compositeDisposable != null) {
            // clear keeps the container usable for later addDisposable calls.
            compositeDisposable.clear();
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Started from the fragment, with the host activity as the Intent's context.
        startActivity(intent);
    }

    /**
     * Started from the fragment itself, so onActivityResult reaches the fragment.
     */
    public void startActivityForResult(Class<?> clz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding comes after super.onDestroyView; the reset to null lets a second call skip the
        // unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        // Cleared in onDestroy rather than onDestroyView, so subscriptions keep running while only
        // the view is recreated.
        dispose();
        super.onDestroy();
    }
}
