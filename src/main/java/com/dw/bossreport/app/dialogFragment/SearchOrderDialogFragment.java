/*
 * Bottom-anchored search dialog for orders. The user sets a review-status filter with two
 * checkboxes, a date range, a shop, an order number and a dealer text, and the search button
 * passes these to a registered ItemClickListener and closes the dialog. ButterKnife binds the view
 * fields and routes their clicks to onViewClicked in onCreateView, and unbinder releases them in
 * onDestroyView. The shop starts from Constants and can be replaced by the result of
 * OrderGoodsShopSelectActivity, which onActivityResult writes into shopNo for the next search.
 */
package com.dw.bossreport.app.dialogFragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dw.bossreport.R;
import com.dw.bossreport.app.activity.goodsorder.OrderGoodsShopSelectActivity;
import com.dw.bossreport.app.base.BaseDialogFragment;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.EventIntervalUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SearchOrderDialogFragment extends BaseDialogFragment {
    /**
     * Kept from ButterKnife.bind so that onDestroyView can clear the bound view fields and click
     * listeners.
     */
    Unbinder unbinder;
    ImageView ivClose;
    TextView tvOrderStatus;
    CheckBox cbUnreviewed;
    CheckBox cbAudited;
    View line1;
    TextView tvOrderDate;
    TextView tvStartDate;
    TextView to;
    TextView tvEndDate;
    View line2;
    TextView tvStoreName;
    TextView tvStoreNameValue;
    View line3;
    TextView tvNo;
    EditText etNo;
    View line4;
    TextView tvDealer;
    EditText etDealer;
    TextView tvSearch;

    /**
     * Passed to showDatePickerDialog and captured by its callback to decide whether the start or
     * the end text view receives the picked date.
     */
    private static final int DATEPICKER_START = 1;
    private static final int DATEPICKER_END = 2;
    /**
     * Starts as Constants.shopBmbh and is replaced after a shop is picked; it is sent as the bmbh
     * argument of itemClick.
     */
    private String shopNo;
    private String shopName;
    /**
     * Only used to compare the start and end texts, which the date picker writes in this same
     * yyyy-MM-dd shape.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * May stay null; the search button then just closes the dialog without reporting anything.
     */
    ItemClickListener itemClickListener;

    /**
     * Sets no arguments, because the initial shop comes from Constants when the view is built.
     */
    public static SearchOrderDialogFragment newInstance() {
        SearchOrderDialogFragment fragment = new SearchOrderDialogFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_shop_order_seach, container, false);
        // Binding must happen before initView, which writes into tvStoreNameValue and would
        // otherwise hit a null field.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        shopNo = Constants.shopBmbh;
        tvStoreNameValue.setText(Constants.shopBmmc_orderGoods);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the dialog always sits at the bottom of the screen and spans its
        // full width.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        hideSoftInput();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        hideSoftInput();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields; any click or picker callback after this point would find null
        // views.
        unbinder.unbind();
    }

    /**
     * Every click first passes the EventIntervalUtil.canOperate gate; when it returns false the
     * click is ignored, including the close button.
     */
    public void onViewClicked(View view) {
        if (!EventIntervalUtil.canOperate()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvStartDate:
                showDatePickerDialog(DATEPICKER_START);
                break;
            case R.id.tvEndDate:
                showDatePickerDialog(DATEPICKER_END);
                break;
            case R.id.tvStoreNameValue:
                // With one shop or none there is nothing to choose, so the click neither opens the
                // selection screen nor changes shopNo.
                if (Constants.SHOPSIZE <= 1) {
                    return;
                }
                Intent intent = new Intent(getActivity(), OrderGoodsShopSelectActivity.class);
                intent.putExtra("selectShop", Constants.shopBmmc_orderGoods);
                intent.putExtra("search", true);
                // The chosen shop comes back through onActivityResult as a serializable extra
                // named departModel.
                startActivityForResult(intent, 23);
                break;
            case R.id.tvSearch:
                String startDate = tvStartDate.getText().toString();
                String endDate = tvEndDate.getText().toString();
                String no = etNo.getText().toString();
                String dealer = etDealer.getText().toString();
                // Maps the two checkboxes to sh: both checked gives 0, only cbUnreviewed gives 1,
                // only cbAudited gives 2, and neither checked leaves 0.
                int sh = 0;
                if (cbUnreviewed.isChecked() && cbAudited.isChecked()) {
                    sh = 0;
                } else if (cbUnreviewed.isChecked()) {
                    sh = 1;
                } else if (cbAudited.isChecked()) {
                    sh = 2;
                }

                // The order check runs only when both dates are filled; a blank date skips it, and
                // a parse failure is printed and the search goes ahead anyway.
                if (StringUtil.hasValue(startDate) && StringUtil.hasValue(endDate)) {
                    try {
                        // Equal start and end dates pass, since after() is false for them; only a
                        // later start blocks the search and keeps the dialog open.
                        if (dateFormat.parse(startDate).after(dateFormat.parse(endDate))) {
                            ToastUtil.showShortToastSafe(getActivity(), "开始日期不能晚于结束日期");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (itemClickListener != null) {
                    itemClickListener.itemClick(sh, startDate, endDate, shopNo, no, dealer);
                }
                dismiss();
                break;
        }
    }

    /**
     * The picker always opens on today's date, not on the date already shown in the text view.
     */
    private void showDatePickerDialog(final int datepickerStart) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(getActivity(), 3, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based, so month index 2 with day 5 gives "-03-05" after
                // the year, matching the yyyy-MM-dd pattern of dateFormat.
                String dateStr = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                if (datepickerStart == DATEPICKER_START) {
                    tvStartDate.setText(dateStr);
                } else {
                    tvEndDate.setText(dateStr);
                }
            }
        }, year, month, day).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No result data when the shop selection was cancelled
        if (data == null) {
            return;
        }
        // The shop name is shown in tvStoreNameValue, and its number goes into shopNo for the next
        // search.
        DepartModel departModel = (DepartModel) data.getSerializableExtra("departModel");
        shopName = departModel.getBmmc();
        shopNo = departModel.getBmbh();
        tvStoreNameValue.setText(departModel.getBmmc());
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Arguments arrive in this order: sh, start text, end text, shopNo, order number text and
     * dealer text, with the last four possibly empty.
     */
    public interface ItemClickListener {
        void itemClick(int sh, String kssj, String jssj, String bmbh, String orderNo, String khMc);
    }
}
