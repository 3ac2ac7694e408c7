/*
 * Restricts an EditText to money-style numeric input. onTextChanged trims decimals beyond digits
 * places, puts a 0 before a lone dot, and stops further digits after a leading 0, rewriting the
 * field with setText, which re-enters this watcher with the corrected text. afterTextChanged then
 * caps the integer part at 9 and the fraction at 6 characters.
 */
package com.dw.bossreport.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MoneyTextWatcher implements TextWatcher {

    private EditText editText;
    private int digits = 2;//默认保留两位小数

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public MoneyTextWatcher(EditText editText, int digits) {
        this.editText = editText;
        this.digits = digits;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //删除“.”后面超过 digits 位的数据
        if (s.toString().contains(".")) {
            // With digits 2, "12.345" gives 6 - 1 - 2 = 3, which is more than 2, so the text is
            // cut to its first 5 characters, "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        //如果"."在起始位置,则起始位置自动补0
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        //如果起始位置为0,且第二位跟的不是".",则无法后续输入
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence seq, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        judgeNumber(s,editText);
    }

    /**
     * Static so other fields can reuse it; it deletes only the one character before the cursor, on
     * the assumption that the last keystroke caused the overflow.
     */
    public static void judgeNumber(Editable editable,EditText editText){
        String temp = editable.toString();
//        设置最多位数
        int posDot = temp.indexOf(".");
        int index_End = editText.getSelectionStart();
        if (posDot < 0) {
            if (temp.length() <= 9) {
                return;
            } else {
                editable.delete(index_End - 1, index_End);
                return;
            }
        }
        //整数部分超过9位
        if (posDot > 9) {
            editable.delete(index_End - 1, index_End);
            return;
        }
        //小数部分超过6位
        if (temp.length() - posDot - 1 > 6) {
            editable.delete(index_End - 1, index_End);
            return;
        }
    }

}
