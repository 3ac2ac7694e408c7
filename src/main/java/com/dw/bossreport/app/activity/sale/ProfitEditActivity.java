/*
 * Lets the user enter a store's cost figures for one day and save them for profit analysis. init
 * reads the store and date from the intent, initView shows them, and initData asks the presenter
 * for the fees already on file. The presenter answers through notifyData, which fills the inputs,
 * or through getFeeByDateError, which blanks them. Picking another store (via a selection activity
 * and onActivityResult) or another date repeats that lookup. Confirm builds an Mdyycbfy from the
 * inputs and passes it to the presenter's getKey, and notifySuccess then offers to return the
 * store and date to the caller.
 */
package com.dw.bossreport.app.activity.sale;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.base.BaseTPActivity;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.pojo.Mdyycbfy;
import com.dw.bossreport.app.presenter.sale.ProfitEditPresenter;
import com.dw.bossreport.app.view.sale.IProfitEditView;
import com.dw.bossreport.interfaces.impl.PickListenImpl;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.DateUtils;
import com.dw.bossreport.util.PickViewUtil;
import com.dw.bossreport.util.PreferenceUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 *
 * 利润分析编辑页面
 *
 * */
public class ProfitEditActivity extends BaseTPActivity<IProfitEditView,ProfitEditPresenter> implements IProfitEditView{
    TextView tvStoreName;
    TextView tvDate;
    EditText etMdzj;
    EditText etRggz;
    EditText etDf;
    EditText etSf;
    EditText etWlf;
    EditText etGgxcwlf;
    EditText etYclsh;
    EditText etQtfy;

    /**
     * Current store; it is replaced when the selection activity returns, and every fee lookup and
     * save uses its getBmbh().
     */
    private DepartModel departModel;
    /**
     * Selected date in the same text form shown in tvDate; notifySuccess returns it as both start
     * and end time.
     */
    private String startDate;
    /**
     * Last record loaded by the presenter, or null after a failed lookup; a save copies only its
     * getGlf() value, because no input exists for that field.
     */
    private Mdyycbfy mMdyycbfy;

    @Override
    protected ProfitEditPresenter createPresenter() {
        return new ProfitEditPresenter();
    }

    @Override
    protected void init() {
        super.init();
        departModel = (DepartModel) getIntent().getSerializableExtra("departModel");
        // A null or empty extra, as judged by StringUtil.isNull, falls back to the current date
        // from DateTimeUtil.
        startDate = StringUtil.isNull(getIntent().getStringExtra("startTime"))
                ? DateTimeUtil.getCurStrDate() : getIntent().getStringExtra("startTime");
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("门店利润分析填写");
        tvStoreName.setText(departModel.getBmmc());
        tvDate.setText(startDate);
    }

    @Override
    public void initData() {
        super.initData();
        // Loads existing fees for the store and date; results come back through notifyData or
        // getFeeByDateError.
        mPresenter.getFeeByDate(departModel.getBmbh(),startDate);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-shows the store name each time the activity becomes visible, which includes coming
        // back from the store picker.
        tvStoreName.setText(departModel.getBmmc());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvStoreName:
                Bundle bundle = new Bundle();
                bundle.putBoolean("emptyData", true);
                bundle.putString("page", "lirun");
                // Opens the single-store picker with these extras; onActivityResult does not check
                // the request code, so any OK result is read as a new store.
                startActivityForResult(DepartSingleSelectAty.class, 26, bundle);
                break;
            case R.id.tvDate:
                // The picker starts at today when the label is empty, otherwise at the label
                // parsed with YYYYMMDD. onDateSure reads startDate back from tvDate's text rather
                // than from the Date argument, so the stored date keeps the label's string form.
                PickViewUtil.showDatePicker(tvDate, new PickListenImpl() {
                    @Override
                    public void onDateSure(Date date, View v) {
                        super.onDateSure(date, v);
                        startDate = tvDate.getText().toString();
                        mPresenter.getFeeByDate(departModel.getBmbh(),startDate);
                    }
                }, "选择日期", StringUtil.isNull(tvDate.getText().toString())
                        ? new Date() : DateUtils.stringToDate(tvDate.getText().toString(),
                        DateUtils.YYYYMMDD));
                break;
            case R.id.tvSure:
                // Saving is refused only when all eight inputs are empty; one filled field is
                // enough.
                if(StringUtil.isNull(etMdzj.getText().toString())&&
                        StringUtil.isNull(etRggz.getText().toString())&&StringUtil.isNull(etDf.getText().toString())
                        &&StringUtil.isNull(etSf.getText().toString())&&StringUtil.isNull(etWlf.getText().toString())
                        &&StringUtil.isNull(etGgxcwlf.getText().toString())&&StringUtil.isNull(etYclsh.getText().toString())
                        &&StringUtil.isNull(etQtfy.getText().toString())){
                    ToastUtil.showLongToast("费用必须填写其中一项");
                }else{
                    Mdyycbfy mdyycbfy = new Mdyycbfy();
                    mdyycbfy.setBmbh(departModel.getBmbh());
                    // The label's date gets a fixed " 00:00:00.000" suffix, so the record always
                    // carries midnight of the chosen day.
                    mdyycbfy.setRq(tvDate.getText().toString() + " 00:00:00.000");
                    // Each input passes through returnStringOrZero and is rounded half-up to two
                    // decimals, the same for the other fee inputs below; for example "12.345"
                    // becomes "12.35" and "7" becomes "7.00".
                    mdyycbfy.setMdzj(new BigDecimal(StringUtil.returnStringOrZero(etMdzj.getText().toString())).setScale(2, RoundingMode.HALF_UP).toString());
                    mdyycbfy.setRggz(new BigDecimal(StringUtil.returnStringOrZero(etRggz.getText().toString())).setScale(2, RoundingMode.HALF_UP).toString());
                    mdyycbfy.setDf(new BigDecimal(StringUtil.returnStringOrZero(etDf.getText().toString())).setScale(2, RoundingMode.HALF_UP).toString());
                    mdyycbfy.setSf(new BigDecimal(StringUtil.returnStringOrZero(etSf.getText().toString())).setScale(2, RoundingMode.HALF_UP).toString());
                    mdyycbfy.setWlf(new BigDecimal(StringUtil.returnStringOrZero(etWlf.getText().toString())).setScale(2, RoundingMode.HALF_UP).toString());
                    // glf has no input on this page; it is copied from the last loaded record, or
                    // left empty when none was loaded.
                    mdyycbfy.setGlf(mMdyycbfy == null ? "" : mMdyycbfy.getGlf());
                    mdyycbfy.setGgxcwlf(new BigDecimal(StringUtil.returnStringOrZero(etGgxcwlf.getText().toString())).setScale(2, RoundingMode.HALF_UP).toString());
                    mdyycbfy.setYclsh(new BigDecimal(StringUtil.returnStringOrZero(etYclsh.getText().toString())).setScale(2, RoundingMode.HALF_UP).toString());
                    mdyycbfy.setQtfy(new BigDecimal(StringUtil.returnStringOrZero(etQtfy.getText().toString())).setScale(2, RoundingMode.HALF_UP).toString());
                    // Hands the record to the presenter; success is reported back through
                    // notifySuccess.
                    mPresenter.getKey(mdyycbfy);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is read, and its data is expected to carry a departModel extra; the
        // fees are then reloaded for the new store and the current date.
        if (resultCode == RESULT_OK) {
            departModel = (DepartModel) data.getSerializableExtra("departModel");
            mPresenter.getFeeByDate(departModel.getBmbh(),startDate);
        }
    }

    @Override
    public void notifySuccess() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("保存成功，是否返回查询报表?");
        // The button labelled confirm is the negative button and performs the return, while the
        // one labelled cancel only closes the dialog.
        builder.setNegativeButton("确定", (dialogInterface, i) -> {
            // Persists the chosen store as JSON under "liRunDepartName" before returning to the
            // caller.
            PreferenceUtil.setValue(this,"liRunDepartName",new Gson().toJson(departModel));
            Intent intent = new Intent();
            // The same date is sent as both start and end, so the caller queries a single day.
            intent.putExtra("startTime", startDate);
            intent.putExtra("endTime", startDate);
            intent.putExtra("departModel", departModel);
            setResult(RESULT_OK,intent);
            finish();
        });
        builder.setPositiveButton("取消", (dialogInterface, i) -> {

        });
        builder.show();
    }

    @Override
    public void notifyData(Mdyycbfy mMdyycbfy) {
        // Keeps the record so a later save can reuse its glf value.
        this.mMdyycbfy = mMdyycbfy;
        etMdzj.setText(mMdyycbfy.getMdzj());
        etRggz.setText(mMdyycbfy.getRggz());
        etDf.setText(mMdyycbfy.getDf());
        etSf.setText(mMdyycbfy.getSf());
        etWlf.setText(mMdyycbfy.getWlf());
        etGgxcwlf.setText(mMdyycbfy.getGgxcwlf());
        etYclsh.setText(mMdyycbfy.getYclsh());
        etQtfy.setText(mMdyycbfy.getQtfy());
    }

    @Override
    public void getDataFail() {

    }

    @Override
    public void getFeeByDateError() {
        // Dropping the record makes a later save send an empty glf instead of one from the
        // previous store or date.
        this.mMdyycbfy = null;
        etMdzj.setText("");
        etRggz.setText("");
        etDf.setText("");
        etSf.setText("");
        etWlf.setText("");
        etGgxcwlf.setText("");
        etYclsh.setText("");
        etQtfy.setText("");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_profit_edit;
    }
}
