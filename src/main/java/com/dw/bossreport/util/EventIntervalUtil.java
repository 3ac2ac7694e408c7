/*
 * Debounces repeated actions by comparing the clock with the time of the last accepted call. Each
 * gate keeps that time in its own field: a static one for the fixed 500 ms check, a static one for
 * caller-chosen intervals, and a per-instance one reached through a lazily created singleton.
 */
package com.dw.bossreport.util;

/**
 * 连续点击事件工具
 */
public class EventIntervalUtil {

    private static long lastClickTime, lastIntervalClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 500;

    /**
     * 获取系统点击间隔时间
     *
     * @return
     */
    public static boolean canOperate() {
        long currentClickTime = System.currentTimeMillis();
        // The field starts at 0, so the first call passes. A rejected call leaves lastClickTime
        // unchanged, so the 500 ms is counted from the last accepted call.
        if (currentClickTime - lastClickTime >= EventIntervalUtil.MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentClickTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取系统点击间隔时间
     * 设定间隔时间动态点击后方法操作
     *
     * @return
     */
    public static synchronized boolean canOperate(int intervalTime) {
        long currentClickTime = System.currentTimeMillis();
        // One timestamp is shared by every interval value. A 2000 ms check made 300 ms after a
        // call accepted with 100 ms is therefore rejected.
        if (currentClickTime - lastIntervalClickTime >= intervalTime) {
            lastIntervalClickTime = currentClickTime;
            return true;
        } else {
            return false;
        }
    }


    private static EventIntervalUtil instance;
    private long lastClickTimeNow;

    private EventIntervalUtil() {
    }

    public static EventIntervalUtil getInstance() {
        if (instance == null)
            instance = new EventIntervalUtil();
        return instance;
    }

    public boolean canOperateNow(int intervalTime) {
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTimeNow >= intervalTime) {
            lastClickTimeNow = currentClickTime;
            return true;
        } else {
            return false;
        }
    }
}
