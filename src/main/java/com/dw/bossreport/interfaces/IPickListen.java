package com.dw.bossreport.interfaces;

import android.view.View;

import java.util.Date;

/**
 * Picker callbacks; the date and time callbacks get the chosen value and a target view.
 */
public interface IPickListen {
    // 初始化操作
    void onInit();
    // 关闭操作
    void onClose();
    // 状态选中操作
    void onStateSure(int p1, int p2, int p3);

    /**
     * date sure
     * @param date
     * @param view
     */
    void onDateSure(Date date,View view);

    /**
     * time sure
     * @param date
     * @param view
     */
    void onTimeSure(Date date,View view);
    // 取消操作
    void onCancle();
}
