/*
 * Lists the integer request codes that tell the app which filter or report screen a returned
 * result belongs to. Every value is distinct (1 to 12 and 20 to 27), so a new code must not reuse
 * any of them.
 */
package com.dw.bossreport.constant;

public class RequestCodes {

    public static final int FILTER = 1;
    public static final int BRANDFILTER = 2;
    public static final int MEMBER_FILTER = 9;
    public static final int SALES_TIME_REPORT = 21;
    public static final int DELIVERY_CONSUME_FREQUENCY = 20;
    public static final int SALES_RATIO_FILTER = 10;
    /**
     * The brand-filter variants use the consecutive values 2 to 8, with MEMBER_FILTER taking 9.
     */
    public static final int BRANDFILTER_COMPARE = 3;
    public static final int DEPARTINCOM_FILTER = 11;
    public static final int BRANDFILTER_GROWTH = 4;
    public static final int BRANDFILTER_RECHARGE = 5;
    public static final int BRANDFILTER_MEMBER_COST = 6;
    public static final int BRANDFILTER_MEMBER_LOSS = 7;
    public static final int BRANDFILTER_MEMBER_FREQUENCY = 8;
    public static final int GOODS_ORDER_SHOP_SELECT = 23;

    public static final int OPEN_NETWORK = 22;//打开wifi
    /*****************************/
    public static final int DAILY_STREAM = 24;
    public static final int DAILY_STREAM_EMPTY = 25;

    public static final int EVALUATE_FILTER = 12;
    public static final int LI_RUN_FEN_XI = 26;

    public static final int LIVE_DESK = 27;


}
