/*
 * Collects a product quantity in a centred dialog with two fields: a big-unit count in etBox and a
 * small-unit count in etPackage. showDialog stores the GoodsInfo, prefills the field in use from
 * its dbzsl and xbzsl counts, and pops up the keyboard on that field. The sure button checks the
 * entry against getQyxbz() and the minimum getQdl(), then hands the raw strings to
 * OnInputNumListener. A caller can later pass a GoodsInfo to updateSelectGoods, which folds the
 * field values back into whole big units plus a small-unit remainder. showDialog must run before
 * the sure button is pressed, because the checks read goodsInfo.
 */
package com.dw.bossreport.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.listener.MoneyTextWatcher;
import com.dw.bossreport.listener.SelectAllRunnable;
import com.dw.bossreport.util.BigDecimalUtil;
import com.dw.bossreport.util.DeviceUtils;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;

/**
 * @ClassName: InputNumDialog <BR>
 * @Description: 产品信息录入
 */
public class InputNumDialog extends InquireWarningDialog {

    private static final String TAG = "InputNumDialog";

    private TextView dialogGoodsName;//商品名称

    private EditText etBox;

    private EditText etPackage; //散件

    private TextView dialogCancel;

    private TextView dialogSure;

    private TextView tvBox; //右侧箱文字
    private TextView tvPackage;//右侧扎文字

    private OnInputNumListener onInputNumListener;

    private GoodsInfo goodsInfo;

    public InputNumDialog(Context context, OnInputNumListener onInputNumListener) {
        // Layout code 1 makes InquireWarningDialog centre the window, dim the background and
        // ignore touches outside it.
        super(context, R.style.DefaultDialog, R.layout.dialog_goods_input, 1);
        this.onInputNumListener = onInputNumListener;
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Without a listener nothing is looked up or wired, so every view field stays null.
        if (onInputNumListener == null) {
            return;
        }
        dialogGoodsName = findViewById(R.id.tvGoodsName);
        etBox = findViewById(R.id.etBox);
        etPackage = findViewById(R.id.etPackage);

        dialogCancel = findViewById(R.id.tvCancel);
        dialogSure = findViewById(R.id.tvSure);
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInputNumListener.onCancel();
            }
        });
        dialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputBox = etBox.getText().toString();
                String inputPackage = etPackage.getText().toString();
                // Both fields empty is rejected here; a single empty field counts as zero in the
                // checks below.
                if(TextUtils.isEmpty(inputBox) && TextUtils.isEmpty(inputPackage)){
                    ToastUtil.showLongToast(getContext(), "请输入数量");
                    return;
                }
                // When getQyxbz() is "1" only the small-unit field has to be positive; otherwise
                // only the big-unit field does.
                if ("1".equals(goodsInfo.getQyxbz())) {
                    if (StringUtil.returnDoubleOrZeor(inputPackage) <= 0) {
                        ToastUtil.showLongToast(getContext(), "数量不能小于等于0");
                        return;
                    }
                } else if (StringUtil.returnDoubleOrZeor(inputBox) <= 0) {
                    ToastUtil.showLongToast(getContext(), "数量不能小于等于0");
                    return;
                }

                // Outside "1" mode the total in big units is box plus package divided by
                // getDwzhl(), and it must reach getQdl(); e.g. box 1, package 6 and Dwzhl 12 give
                // 1.5, which is rejected when Qdl is 2.
                if(!"1".equals(goodsInfo.getQyxbz()) &&   //不散件
                        StringUtil.returnDoubleOrZeor(inputBox) +  StringUtil.returnDoubleOrZeor(inputPackage) / goodsInfo.getDwzhl() < StringUtil.returnDoubleOrZeor(goodsInfo.getQdl())){
                    ToastUtil.showLongToast(getContext(), "数量不能小于起订量");
                    return;
                }
                if (onInputNumListener != null) {
                    onInputNumListener.onSure(dialogSure, inputBox, inputPackage);
                }
            }
        });

        tvBox = findViewById(R.id.tvBox);
        tvPackage = findViewById(R.id.tvPackage);
    }
	
    /**
     * Field whose keyboard is shown on open and hidden on dismiss; showDialog sets it and dismiss
     * clears it.
     */
    private EditText curShowEt;//默认输入框

    /**
     * 显示商品数量录入
     */
    public void showDialog(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
        etBox.clearFocus();
        etPackage.clearFocus();
        dialogGoodsName.setText(goodsInfo.getYclmc());
        tvPackage.setText(goodsInfo.getSyzjldw());
        etBox.setHint("请输入" + goodsInfo.getDw() + "数");
        etBox.addTextChangedListener(new MoneyTextWatcher(etBox,2));
        etBox.post(new SelectAllRunnable(etBox));
        etPackage.setHint("请输入" + goodsInfo.getSyzjldw() + "数");
        etPackage.addTextChangedListener(new MoneyTextWatcher(etPackage,2));
        tvPackage.setVisibility(goodsInfo.getDwzhl() == Double.parseDouble("1") ? View.GONE : View.VISIBLE);
        tvBox.setText(goodsInfo.getDw());
        //散件
        if ("1".equals(goodsInfo.getQyxbz())) {
            // In "1" mode the big-unit field is forced to 0 and the whole quantity is shown in
            // small units as dbzsl times Dwzhl plus xbzsl, e.g. 2 × 12 + 5 = 29.
            tvPackage.setVisibility(View.VISIBLE);
            tvBox.setVisibility(View.GONE);
            etBox.setText("0");

            etPackage.setFocusable(true);
            // With no stored counts the small field starts at 0.
            if (goodsInfo.getDbzsl() == 0 && goodsInfo.getXbzsl() == 0) {
                etPackage.setText("0");
            } else {
                double num = BigDecimalUtil.multiplyReturnDouble(goodsInfo.getDbzsl(), goodsInfo.getDwzhl()) + goodsInfo.getXbzsl();
                etPackage.setText(String.valueOf(num));
            }
            curShowEt = etPackage;
        } else {
            tvPackage.setVisibility(View.GONE);
            tvBox.setVisibility(View.VISIBLE);
            etPackage.setText("0");
            // With no stored counts the big field starts at getQdl(), passed through
            // StringUtil.returnStringOrZero.
            if (goodsInfo.getDbzsl() == 0 && goodsInfo.getXbzsl() == 0) {
                etBox.setText(StringUtil.returnStringOrZero(goodsInfo.getQdl()));
            } else {
                // Otherwise the small remainder is converted to big units and added, e.g. xbzsl 6
                // over Dwzhl 12 gives 0.5, plus dbzsl 2, so the field shows 2.5.
                double num = BigDecimalUtil.divReturnDouble(goodsInfo.getXbzsl(), goodsInfo.getDwzhl(), 2) + goodsInfo.getDbzsl();
                etBox.setText(String.valueOf(num));
            }

            curShowEt = etBox;
        }
        // The keyboard request is posted with a delay, so it runs after show() below.
        selectAllBox(curShowEt);//弹出当前输入框的键盘
        show();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // Hides the keyboard of the field chosen by the last showDialog before the window goes
        // away.
        DeviceUtils.hideKeyboard(curShowEt);
        curShowEt = null;
        super.dismiss();
    }

    /**
     * Returns getDbzsl(), or getJhsl() when getJhdj() is non-empty, through
     * BigDecimalUtil.formatRoundDown with 2; it returns an empty string when the chosen value is
     * not positive.
     */
    private String getDbzsl(GoodsInfo goodsInfo) {
        String packageName = "";
        if (TextUtils.isEmpty(goodsInfo.getJhdj())) {
            if (goodsInfo.getDbzsl() > 0) {
                packageName += String.valueOf(BigDecimalUtil.formatRoundDown(goodsInfo.getDbzsl(), 2));
            }
        } else {
            if (goodsInfo.getJhsl() > 0) {
                //计划数量
                packageName += String.valueOf(BigDecimalUtil.formatRoundDown(goodsInfo.getJhsl(), 2));
            }
        }
        return packageName;
    }

    private String getXbzsl(GoodsInfo goodsInfo) {
        String packageNum = "";
        if (TextUtils.isEmpty(goodsInfo.getJhdj())) {
            if (goodsInfo.getXbzsl() > 0) {
                packageNum += String.valueOf(BigDecimalUtil.formatRoundDown(goodsInfo.getDbzsl(), 2));
            }
        } else {
            if (goodsInfo.getJhsl() > 0) {
                //计划数量
                packageNum += String.valueOf(BigDecimalUtil.formatRoundDown(goodsInfo.getJhsl(), 2));
            }
        }
        return packageNum;
    }

    /**
     * Raw text of the big-unit field, which may be empty; updateSelectGoods treats empty as 0.
     */
    public String getBigUnitNum() {
        return etBox.getText().toString();
    }

    public String getSmallUnitNum() {
        return etPackage.getText().toString();
    }

    /**
     * 处理 扎和散件 扎箱数
     *
     * @param goodsInfo
     */
    public GoodsInfo updateSelectGoods(GoodsInfo goodsInfo) {
        // Splits the small-unit entry into whole groups of Dwzhl plus a remainder, adds the groups
        // to the big-unit entry and writes both back; e.g. small 30, big 2 and Dwzhl 12 give dbzsl
        // 4 and xbzsl 6. Non-numeric text makes Double.parseDouble throw.
        double smallUnitNum = Double.parseDouble(TextUtils.isEmpty(getSmallUnitNum()) ? "0" : getSmallUnitNum());
        int smallPackage = (int) (smallUnitNum / goodsInfo.getDwzhl()); //几扎
        double singleNum = smallUnitNum % goodsInfo.getDwzhl();//散件
        double bigUnitNum = Double.parseDouble(TextUtils.isEmpty(getBigUnitNum()) ? "0" : getBigUnitNum());
        goodsInfo.setDbzsl(bigUnitNum + smallPackage); //箱数
        goodsInfo.setXbzsl(singleNum); //散件数
        return goodsInfo;
    }

	/**
	 * 显示键盘
	 */
	public static void showKeyboard(View focusView) {
		// Asks the input method to show its keyboard for focusView with no flags, and skips the
		// call when the service is unavailable.
		Context context = focusView.getContext();
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null) {
			inputMethodManager.showSoftInput(focusView, 0);
		}
	}

	/**
	 * 隐藏键盘
	 */
	public static void hideKeyboard(View focusView) {
		// Hides the keyboard attached to the window token of focusView.
		Context context = focusView.getContext();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
	}

	/**
	 * 延时清除焦点并弹出键盘
	 */
	private void selectAllBox(final EditText box) {
		// After 100 ms the box loses focus and DeviceUtils shows the keyboard for it.
		box.postDelayed(new Runnable() {
			@Override
			public void run() {
				box.clearFocus();
				DeviceUtils.showKeyboard(box);
			}
		},100);
	}

    /**
     * Callbacks from the two buttons; onSure receives the sure button and the raw field texts once
     * the checks have passed. Neither button dismisses the dialog here, so the listener must close
     * it.
     */
    public interface OnInputNumListener {
        void onSure(View view, String boxNum, String packageNum);

        void onCancel();
    }

}
