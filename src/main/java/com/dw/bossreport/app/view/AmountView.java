/*
 * Builds a quantity stepper from an inflated layout holding a minus button, a number field and a
 * plus button, and keeps a double amount that the buttons step by one. Changes from the buttons
 * and from setAmount all go through the field's text, so afterTextChanged is the one place that
 * reads the number back, caps it at goods_storage by rewriting the text, and tells the listener
 * about any value at or below that cap. Styled attributes set widths and text sizes once, in the
 * constructor.
 */
package com.dw.bossreport.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dw.bossreport.R;
import com.dw.bossreport.util.BigDecimalUtil;

public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private static final String TAG = "AmountView";

    private Button btnDecrease;
    private Button btnIncrease;
    private EditText etAmount;

    private double amount = 1;
    /**
     * Upper bound for the amount, starting at 1; setGoods_storage does not recheck the current
     * amount, so a lower cap only applies on the next text change or plus click.
     */
    private double goods_storage = 1;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_amount, this);

        etAmount = (EditText) findViewById(R.id.etAmount);
        btnDecrease = (Button) findViewById(R.id.btnDecrease);
        btnIncrease = (Button) findViewById(R.id.btnIncrease);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        int btnWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_btnWidth, LayoutParams.WRAP_CONTENT);
        // Without the attribute the field is 80 raw pixels wide, with no density scaling; a text
        // size of 0 means the layout's own size is kept.
        int etWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_etWidth, (int) (80));
        int etTextSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_etTextSize, 0);
        int btnTextSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
        typedArray.recycle();

        // One LayoutParams object is shared by both buttons, so changing it through either button
        // changes both.
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(btnWidth, LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(btnLp);
        btnIncrease.setLayoutParams(btnLp);
        if (btnTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }

        LinearLayout.LayoutParams etLp = new LinearLayout.LayoutParams(etWidth, LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(etLp);
        if (etTextSize != 0) {
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, etTextSize);
        }
    }

    private OnAmountChangeListener mListener;

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.mListener = listener;
    }

    public void setGoods_storage(double goods_storage) {
        this.goods_storage = goods_storage;
    }

    public void setAmount(double amount) {
        this.amount = amount;
        // Setting the text runs afterTextChanged, which reparses the text, caps it and notifies
        // the listener; setAmount(3) shows "3.0".
        etAmount.setText(Double.toString(amount));
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnDecrease) {
            if (amount > 0) {
                amount = Double.valueOf(BigDecimalUtil.sub(Double.toString(amount), "1"));
            }
            // A result below zero is clamped to 0; the text is rewritten even when the amount was
            // already 0, so the listener hears 0 again.
            if (amount < 0) {
                amount = 0;
            }
            etAmount.setText(amount + "");

        } else if (i == R.id.btnIncrease) {

            // Only the value before the increment is checked, so a fractional amount can
            // overshoot: 4.5 with a cap of 5 becomes 5.5, and afterTextChanged then resets the
            // text to 5.0.
            if (amount < goods_storage) {
                amount++;
                etAmount.setText(amount + "");
            }

        }
        etAmount.clearFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // An empty field leaves amount unchanged and sends no notification.
        if (s.toString().isEmpty()) {
            return;
        }

        double amountEt = Double.valueOf(s.toString());
        amount = amountEt;

        // 超出库存时回填为库存上限
        if (amountEt > goods_storage) {
            // Rewriting the text re-enters this method with the cap itself, which is not above the
            // cap, so that pass stores the cap in amount and notifies the listener; the over-cap
            // value is never reported.
            etAmount.setText(goods_storage + "");
        } else {
            if (mListener != null) {
                mListener.onAmountChange(this, amountEt);
            }
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, double amount);
    }
}
