/*
 * Collects filter conditions for a revenue stream query (a time range from preset radio buttons or
 * picked dates, a department, an order number and an amount range), checks them and opens
 * RevenueStreamDetailActivity with them as extras. Department choice works in two steps: while the
 * department field has focus, a TextWatcher queries the local AppDataBase on each edit and fills
 * departModels shown in rv; a picked item then arrives as a DepartTextEvent over EventBus, which
 * sets departModel and zfid. startTime and endTime are shared state, written by initData, the
 * radio listener and the date picker, and read by verifyCondition and verifyAndjump. The fragment
 * registers with EventBus in onCreate and unregisters in onDismiss.
 */
package com.dw.bossreport.app.dialogFragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.activity.sale.RevenueStreamDetailActivity;
import com.dw.bossreport.app.adapter.TextItemAdapter;
import com.dw.bossreport.app.base.BaseDialogFragment;
import com.dw.bossreport.app.eventbean.DepartTextEvent;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.db.AppDataBase;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.jakewharton.rxbinding3.view.RxView;
import com.orhanobut.logger.Logger;
import com.rengwuxian.materialedittext.MaterialEditText;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * payMethod 1-> 支付宝  其他--> 微信
 */
public class RevenueStreamFilterDialogFragment extends BaseDialogFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbinder.unbind in
     * onDestroyView, so they are only usable between those two calls.
     */
    AppCompatRadioButton rbToday;
    AppCompatRadioButton rbYestoday;
    AppCompatRadioButton rbThreeDay;
    RadioGroup rgTime;
    TextView tvStartTime;
    TextView tvEndTime;
    MaterialEditText etDepartName;
    EditText etOrderNo;
    EditText etStartMoney;
    EditText etEndMoney;
    TextView tvCancel;
    TextView tvConfirm;
    RecyclerView rv;
    /**
     * Set only by selectedDepart; every edit of the department field resets it to null, and it is
     * passed to the detail screen as is.
     */
    private DepartModel departModel;
    TextItemAdapter adapter;
    /**
     * One shared instance, so the add in the focus-gained branch and the remove in the focus-lost
     * branch act on the same watcher.
     */
    private MyTextWatchChangeListener textWatcher = new MyTextWatchChangeListener();
    /**
     * Backing list of the adapter; it is cleared and refilled in place, never reassigned, because
     * the adapter holds this same reference.
     */
    private List<DepartModel> departModels = new ArrayList<>();
    /**
     * Non-null from initData onward; the default range is today 00:00:00 to 23:59:59.
     */
    private DateTime startTime;
    private DateTime endTime;
    /**
     * Payment id sent to the detail screen; empty means no department has been picked since the
     * last edit, and verifyCondition rejects that. For payMethod 1 it is zfbAppId + "|" + bmbh, so
     * "A" and "001" give "A|001"; otherwise it is wxzfId.
     */
    String zfid = "";
    String zfbAppId  = "";
    String bmbh = "";
    String wxzfId = "";
    private int payMethod;

    Unbinder unbinder;

    /**
     * The pay method goes into the arguments bundle, not a field, so onCreate can read it back
     * when the fragment is recreated.
     */
    public static RevenueStreamFilterDialogFragment newInstance(int pay) {

        RevenueStreamFilterDialogFragment fragment = new RevenueStreamFilterDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("payMethod", pay);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDismiss, so selectedDepart only receives events in
        // between.
        EventBus.getDefault().register(this);

        // Needs the arguments set by newInstance; getArguments() is dereferenced without a null
        // check.
        payMethod = getArguments().getInt("payMethod", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_income_stream_filter, container, false);
        // Binding has to happen before initView, initData and initListener, which all use the
        // bound views.
        unbinder = ButterKnife.bind(this, view);

        // initView creates the adapter before initData calls notifyDataSetChanged on it.
        initView();
        initData();
        initListener();

        return view;
    }

    //设置弹窗宽度
    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, so the width is set every time the dialog becomes visible.
        setWidth(0.8);
    }

    private void initView() {

        // Matches the default range set in initData; this runs before initListener attaches the
        // rgTime listener, so it does not trigger it.
        rbToday.setChecked(true);

        etDepartName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    // With empty text the preloaded list is shown at once; with text, visibility
                    // is left to the watcher on the next edit.
                    if (StringUtil.isNull(etDepartName.getText().toString())) {
                        rv.setVisibility(View.VISIBLE);
                    }

                    // The watcher is attached only while focused, so text set from code after
                    // focus is lost does not run queries or clear zfid.
                    etDepartName.addTextChangedListener(textWatcher);

                } else {
                    rv.setVisibility(View.GONE);

                    etDepartName.removeTextChangedListener(textWatcher);

                }

            }
        });

        // 展示部门的 rv
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter field outlives a recreated view, so an existing adapter is reused rather
        // than rebuilt.
        if (adapter == null)
            adapter = new TextItemAdapter(R.layout.item_text, departModels);
        rv.setAdapter(adapter);

    }


    private void initData() {
        //默认查询 当天  0点- 23点59分
        startTime = DateTime.now()
                .withHourOfDay(0)
                .withMinuteOfHour(0)
                .withSecondOfMinute(0);
        endTime = DateTime.now()
                .withHourOfDay(23)
                .withMinuteOfHour(59)
                .withSecondOfMinute(59);

        // 预加载  支付宝 或 微信 部门
        List<DepartModel> departModels1;
        // The list is preloaded per payMethod so focusing an empty department field shows every
        // department of that kind.
        if (payMethod == 1) {
            departModels1 = AppDataBase.getInstance().getDepartModelDao().searchZfbDepartModel();
        } else {
            departModels1 = AppDataBase.getInstance().getDepartModelDao().searchWxDepartModel();
        }
        // Added into the shared list rather than assigned, so the adapter sees the rows.
        departModels.addAll(departModels1);
        adapter.notifyDataSetChanged();
    }


    private void initListener() {
        rgTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each preset rewrites both times and clears the custom date labels, so
                // verifyCondition's "only one date picked" checks never see stale labels. Ids not
                // listed leave the times unchanged.
                switch (checkedId) {
                    case R.id.rb_threeDay:
                        //三天内
                        startTime = DateTime.now()
                                .minusDays(2)
                                .withHourOfDay(0)
                                .withMinuteOfHour(0)
                                .withSecondOfMinute(0);
                        endTime = DateTime.now()
                                .withHourOfDay(23)
                                .withMinuteOfHour(59)
                                .withSecondOfMinute(59);

                        //清空之前自定义开始 和结束时间
                        tvStartTime.setText("");
                        tvEndTime.setText("");
                        break;
                    case R.id.rb_today:
                        //当天
                        startTime = DateTime.now()
                                .withHourOfDay(0)
                                .withMinuteOfHour(0)
                                .withSecondOfMinute(0);
                        endTime = DateTime.now()
                                .withHourOfDay(23)
                                .withMinuteOfHour(59)
                                .withSecondOfMinute(59);

                        //清空之前自定义开始 和结束时间
                        tvStartTime.setText("");
                        tvEndTime.setText("");

                        break;
                    case R.id.rb_yestoday:
                        //昨天
                        startTime = DateTime.now()
                                .minusDays(1)
                                .withHourOfDay(0)
                                .withMinuteOfHour(0)
                                .withSecondOfMinute(0);
                        endTime = DateTime.now()
                                .minusDays(1)
                                .withHourOfDay(23)
                                .withMinuteOfHour(59)
                                .withSecondOfMinute(59);

                        //清空之前自定义开始 和结束时间
                        tvStartTime.setText("");
                        tvEndTime.setText("");

                        break;
                }
            }
        });


        //防止用户频繁点击
        RxView.clicks(tvConfirm).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        verifyAndjump();
                    }
                });


    }

    /**
     * Receives clicks forwarded by the view binding; ids not matched below do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_startTime:
                //开始时间
                showDatePickerDialog(0);

                break;
            case R.id.tv_endTime:
                //结束时间
                showDatePickerDialog(1);
                break;
            case R.id.tv_cancel:

                dismiss();

                break;
        }
    }

    // 选择开始和结束时间
    private void showDatePickerDialog(int which) {

        // The picker always opens on today's date, not on the last picked one.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        new DatePickerDialog(getActivity(), R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                //显示格式
                String time = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);

                if (which == 0) {
                    // A picked date overrides the preset range but leaves the radio button
                    // checked; start snaps to 00:00:00 and end to 23:59:59 of the picked day.
                    startTime = new DateTime(year, (month + 1), dayOfMonth, 0, 0, 0);
                    if (App.isDebug())
                        Logger.e(" revenue startTime" + startTime);
                    tvStartTime.setText(time);

                } else {
                    endTime = new DateTime(year, (month + 1), dayOfMonth, 23, 59, 59);
                    if (App.isDebug())
                        Logger.e(" revenue startTime" + endTime);
                    tvEndTime.setText(time);

                }


            }
        }, year, month, day).show();

    }


    private void verifyAndjump() {

        // verifyCondition returns true when a check fails, so true here means stop.
        if (verifyCondition()) {
            return;
        }

        String strStartTime = startTime.toString("yyyy-MM-dd HH:mm:ss");
        String strEndTime = endTime.toString("yyyy-MM-dd HH:mm:ss");
        String startMoney = StringUtil.returnStringOrZero(etStartMoney.getText().toString());
        String endmoney = StringUtil.returnStringOrZero(etEndMoney.getText().toString());
        String orderNo = StringUtil.returnNotNull(etOrderNo.getText().toString());

        if (App.isDebug())
            Logger.e("departModel  " + departModel +
                    "  strStartTime " + strStartTime +
                    "   strEndTime" + strEndTime +
                    "   zfid  " + zfid +
                    "   startMoney  " + startMoney +
                    "  endmoney  " + endmoney +
                    "  orderNo  " + orderNo);

        // departModel can be passed to putExtra only because DepartModel is Serializable or
        // Parcelable; it may be null here.
        Intent intent = new Intent(getActivity(), RevenueStreamDetailActivity.class);
        intent.putExtra("payMethod", payMethod);
        intent.putExtra("departModel", departModel);
        intent.putExtra("startTime", strStartTime);
        intent.putExtra("endTime", strEndTime);
        intent.putExtra("startMoney", startMoney);
        intent.putExtra("endMoney", endmoney);
        intent.putExtra("zfid", zfid);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);

        // Dismissing also triggers onDismiss, which unregisters from EventBus.
        dismiss();

    }


    /**
     * Delivered on the main thread, so it can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectedDepart(DepartTextEvent event) {
        DepartModel departNameModel = event.departNameModel;

        // A null model is ignored and the previous selection stays.
        if (departNameModel != null) {
            departModel = departNameModel;
            zfbAppId = departNameModel.getZfbappid();
            bmbh = departNameModel.getBmbh();
            wxzfId = departNameModel.getWxzfid();

            if (payMethod == 1)
                zfid = zfbAppId + "|" + bmbh;
            else
                zfid = wxzfId;

            // Focus is cleared first so the focus listener removes textWatcher; otherwise the
            // setText below would fire onTextChanged and wipe zfid and departModel again.
            etDepartName.clearFocus();

            etDepartName.setText(departNameModel.getBmmc());
            rv.setVisibility(View.GONE);
            // The list is emptied while rv is hidden; the next edit or focus refills it.
            departModels.clear();

            hideSoftInput();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        EventBus.getDefault().unregister(this);

        hideSoftInput();
    }


    //隐藏键盘
    @Override
    public void hideSoftInput() {
        // A detached fragment has no activity, so nothing is done then.
        if (getActivity() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(), 0);

        }
    }


    /**
     * Runs checks in order, shows a toast for the first that fails and returns true; false means
     * all passed.
     */
    private boolean verifyCondition() {
        //订单号 ，部门名称，起止时间，起始总金额,是否满足条件

        String orderNo = etOrderNo.getText().toString();
        String dapartName = etDepartName.getText().toString();
        String strStartTime = tvStartTime.getText().toString();
        String strEndTime = tvEndTime.getText().toString();
        String startMoney = etStartMoney.getText().toString();
        String endMoney = etEndMoney.getText().toString();

        if (StringUtil.isNull(dapartName)) {
            ToastUtil.showLongToast(getActivity(), "请填写门店信息");
            return true;
        }

        // A typed name that was never picked from the list leaves zfid empty and fails here.
        if (StringUtil.isNull(zfid)) {
            if (payMethod == 1)
                ToastUtil.showLongToast(getActivity(), "所选部门未查询到支付宝信息");
            else
                ToastUtil.showLongToast(getActivity(), "所选门店未查询到微信支付信息");
            return true;
        }

        // An empty order number is allowed; a non-empty one shorter than 16 characters is
        // rejected.
        if (StringUtil.hasValue(orderNo) && orderNo.length() < 16) {
            ToastUtil.showLongToast(getActivity(), "请输入大于18位的订单号");
            return true;
        }

        // Custom dates must be both set or both empty; presets always leave both labels empty.
        if (StringUtil.hasValue(strStartTime) && StringUtil.isNull(strEndTime)) {
            ToastUtil.showLongToast(getActivity(), "请选择结束日期");
            return true;
        }

        if (StringUtil.hasValue(strEndTime) && StringUtil.isNull(strStartTime)) {
            ToastUtil.showLongToast(getActivity(), "请选择开始日期");
            return true;
        }


        if (endTime.isBefore(startTime)) {
            ToastUtil.showLongToast(getActivity(), "开始时间不能早于结束时间");
            return true;
        } else {
            //开始时间和结束时间不能超过三天

            Duration duration = new Duration(startTime, endTime);
            if (App.isDebug())
                Logger.e(" duration " + duration.getStandardDays());

            if (duration.getStandardDays() > 3) {
                ToastUtil.showLongToast(getActivity(), "开始时间和结束时间不能超过三天");
                return true;
            }

        }

        // Amounts are compared only when both are filled.
        if (StringUtil.hasValue(startMoney) && StringUtil.hasValue(endMoney)) {
            if (StringUtil.returnFloatOrZeor(startMoney) > StringUtil.returnFloatOrZeor(endMoney)) {
                ToastUtil.showLongToast(getActivity(), "起始金额不能大于结束金额");
                return true;
            }
        }
        return false;
    }


    /**
     * Attached only while the department field has focus; each edit reruns the department search.
     */
    class MyTextWatchChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit drops the previous pick, so a name changed after picking cannot keep the
            // old zfid.
            zfid = "";
            departModel = null;

            departModels.clear();

            if (StringUtil.hasValue(s.toString())) {
                // The text is wrapped in %, so typing "ab" searches with "%ab%".
                String keyword = "%" + s + "%";
                //以拼音、名称或部门编号模糊查询
                List<DepartModel> searchDepartModelByPyOrMcOrBmbhs = null;

                if (payMethod == 1)
                    searchDepartModelByPyOrMcOrBmbhs = AppDataBase.getInstance().getDepartModelDao().searchZfbDepartModelByPyOrMcOrBmbh(keyword);
                else
                    searchDepartModelByPyOrMcOrBmbhs = AppDataBase.getInstance().getDepartModelDao().searchWxDepartModelByPyOrMcOrBmbh(keyword);

                if (App.isDebug())
                    Logger.e(" filter depart" + searchDepartModelByPyOrMcOrBmbhs.toString());

                // With no matches the list stays empty and rv keeps its current visibility.
                if (ListUtil.hasValue(searchDepartModelByPyOrMcOrBmbhs)) {
                    departModels.addAll(searchDepartModelByPyOrMcOrBmbhs);
                    rv.setVisibility(View.VISIBLE);
                }

            } else {

                // Clearing the text brings back the full list for the current payMethod.
                List<DepartModel> departModels1;
                if (payMethod == 1) {
                    departModels1 = AppDataBase.getInstance().getDepartModelDao().searchZfbDepartModel();
                } else {
                    departModels1 = AppDataBase.getInstance().getDepartModelDao().searchWxDepartModel();
                }
                departModels.addAll(departModels1);
                rv.setVisibility(View.VISIBLE);

            }


            // One notify covers both branches, including the clear at the top.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


}
