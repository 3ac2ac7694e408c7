/*
 * Collects the values that screens and requests share: string keys, integer codes for order
 * status, payment method, dinner mode, takeaway source and paging, and fixed display strings.
 * Several fields are non-final statics that screens assign at run time to pass the current shop,
 * department or order settings to each other. Numbers repeat across groups, so compare a code only
 * with codes from its own group.
 */
package com.dw.bossreport.constant;

public class Constants {

    public static final String RICHA="RICHA";
    
    /**
     * AUDITED and AUDITED_ORDER are both 2, and UNREVIEWED and UNAUDIT_ORDER are both 1, so a
     * check against either name matches the same status. ALL_SHOP_ORDER is 0, which stands apart
     * from both.
     */
    public static final int AUDITED = 2;
    public static final int AUDITED_ORDER = 2;
    public static final int CHECKED = 3;
    public static final int ALL_SHOP_ORDER = 0;
    public static final int UNREVIEWED = 1;
    public static final int UNAUDIT_ORDER= 1;

    public static String WEID = "weid";
    public static String WMID = "wmid";
    public static String WXFDBH = "wxfdbh";
    public static String JZSJ;

    public static String WXZFIDS = "wxzfids";
    public static String ZFBZFIDS = "zfbzfids";
    public static final String TIME_TYPE = "timeType";
    
    public static final String TAG = "TAG";
    public static String SHOP_NAME = "shopname";
    public static final String EMPTY_DATA = "emptyData";
    public static final String SHOW_MONTH = "showMonth";
    public static String SHOPINFO = "shopInfo";
    public static boolean shopIsShowPrice=true;//显示价格
    public static boolean showMothTrend=true; //显示走势图
    public static final String DEPART_MODEL = "departModel";
    public static final String SINGLE_CLICKE = "singleClick";
    /********支付方式********/
    public static final String COMPANY_SNO="company_sno";
    /**
     * The values do not follow line order: cloud payment is 3 and cash is 4, so always refer to
     * these by name.
     */
    public static final int PAYMETHOD_WECHAT = 1;//微信
    public static final int PAYMETHOD_ALIPAY = 2;//支付宝
    public static final int PAYMETHOD_CASH = 4;//现金
    public static final int PAYMETHOD_CLOUD = 3;//云闪付
    /*****************************/
    /** 订单来源 单品规格页面来源 0:收银界面购物车,1:订单列表中 */
    public final static int FROM_SHOPCART = 0;
    public final static int FROM_ORDERLIST = 1;
    public final static int UN_SAVE = 0;
        /**商品信息 编辑商品，1*/
        public final static int EDIT_GOODS = 1;
        /**DialogView 居中、底部*/
        public final static int DIALOG_CENTER = 1;
        public final static int DIALOG_BOTTOM = 2;
    /**数据保存，待提交*/
    public static final int WAIT_SUBMIT_GOODS = 0;
    /**
     * 保留两位小数
     */
    public static final int DIGITS_TWO = 2;
    /** 收银模式 提示Id_7 外卖id_8 */
    public static final int DINNER_MODE_TS = 7;
    public static final int DINNER_MODE_WM = 8;
    public static final String BMBHS="bmbhs";//销售查询的多个门店编号
    public static final int TAKEAWAY_MT= 4; // 外卖美团
    public static final int TAKEAWAY_ELM = 5;//外卖饿了么
    public static final int TAKEAWAY_WECHAT = 6;//外卖微信
    public static final int MAX_JHJSR_LENGTH = 255;  //进货接收人名称的最大长度
    /**
     * Starts at 0 and stays 0 until something assigns it, so read it only after the user's shops
     * have loaded.
     */
    public static int SHOPSIZE;//当前用户所属门店数量
    public static final String STARTTIME="startTime";
    public static final String ENDTIME="endTime";

    public static final String ONE = "1";
    public static  String URL_HZSJM = "sjm.reportsite.example";

    public static  String URL_XDW = "xd.reportsite.example";

    public static String TIME = "time";
    public static String SHOWDAY = "showDay";


    public static final String PAGE="page";
    /**
     * FIRSTPAGE to LASTPAGE are the consecutive codes 1 to 4 used with the PAGE key. PAGECOUNT
     * (30) is not one of these codes.
     */
    public static final int FIRSTPAGE=1;
    public static final int PREPAGE=2;
    public static final int NEXTPAGE=3;
    public static final int LASTPAGE=4;
    public static final int PAGECOUNT=30;
    public static final String SERVER_ADDRESS="server_address";//服务器地址
    public static final String SERVER_PORT="server_port";//服务器端口
    
    public static final String DHD_DOT="A.";//点餐到桌单品和配料之前的前缀
    
    public static String XZYTYD;

    public static String CONDITIONS_BRANDPOS="brandpos";//品牌选择
    public static String CONDITIONS_REPORT_ID="report_id";//账单选择
    public static String CONDITIONS_ORIGINAL="original";//原始单子
    public static String CONDITIONS_ACCOUNT="account";//账单门店
    public static final String CONDITIONS_ONE="option";
    public static final String CONDITIONS_TWO="option1";
    public static String CONDITIONS_WXFDBHS="bmbh";//微信方底边号过滤

    public static boolean IS_NEW_ORDER=true;//是否为新订单
    
    /**
     * These are user-visible Chinese labels, so any comparison against them must match the text
     * exactly, character for character.
     */
    public static final String CUSTOM_FILTER="自定义筛选";//自定义筛选
    public static final String FROM_LOW_TO_HIGH="完成率从低到高";//完成率从低到高
    public static final String FROM_HIGH_TO_LOW="完成率从高到低";//完成率从高到低

    /**
     * Non-final statics that carry a selected department or shop from one screen to the next. Each
     * stays null until a screen sets it, so readers must handle null.
     */
    public static String dailyStreamDepartNo;//流水查询传递的部门编号
    public static String dailyStreamDepartName;//流水查询传递的部门名称
    public static String dailyStreamDepartYysj;
    public static String shopBmbh;//表示当前门店编号
    public static String storeBmbh;//表示当前门店编号
    public static String shopBmmc_orderGoods;//表示当前门店名称在orderGoods中调用
    public static String storeBmmc_orderGoods;//表示当前门店名称在orderGoods中调用
    /**
     * ALL_SHOP and USE_SHOP are not final, so code can reassign them; any comparison uses whatever
     * value they hold at that moment.
     */
    public static int ALL_SHOP = 1;//表示所有门店全部营业
    public static int USE_SHOP = 0;//表示可用的门店

    public static String CONDITIONS_YHYFWQDZ = "yhyfwqdz";
    /**
     * Non-final, so callers can raise or lower this limit at run time.
     */
    public static int ORDER_LIMIT = 9999;

    //****************************
    public static Boolean isOnlyTemplateOrder;
    public static Boolean isSaasOrder=null;

}
