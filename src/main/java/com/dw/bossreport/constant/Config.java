/*
 * Keeps app-wide settings and session data in static fields that any class can read and write: the
 * server address, the database name, the current user, brand and department lookups, and a
 * turnover map. getUrl reloads the stored "ip" preference on every call. getDbName reads its
 * preference only once and keeps that value.
 */
package com.dw.bossreport.constant;

import com.dw.bossreport.app.App;
import com.dw.bossreport.app.pojo.BrandBean;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.pojo.UserInfo;
import com.dw.bossreport.util.PreferenceUtil;
import com.dw.bossreport.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Config {

    public static String SERVER_MAIN_URL ;

    public static Map<String, Integer> userMemberBrandNoAttrMap = new HashMap<>();
    public static List<BrandBean> brandBeanList = new ArrayList<>();
    public static Map<String, DepartModel> memberDepartMap = new HashMap<>();

    public static UserInfo mUserInfo;
    public static String IP;
    public static String alidatahide;

    public static String yhbh,dlbh,by285;
    public static final String IMG_PRE = "http://img.reportsite.example/";

    public static String getUrl() {
        // Overwrites SERVER_MAIN_URL with the stored "ip" value, or "" if none is stored, so the
        // field only holds whatever the last call read.
        SERVER_MAIN_URL = PreferenceUtil.getString(App.getContext(), "ip", "");
        return SERVER_MAIN_URL;
    }

    /**
     * 用户使用的数据库名称
     */
    public static String dbName;

    public static String getDbName() {
        // The preference is read only while dbName is empty, with "server" as the default. After
        // the first read, a changed "dbName" preference is not picked up until dbName is cleared.
        if(StringUtil.isNull(dbName)){
            dbName = PreferenceUtil.getString(App.getContext(), "dbName", "server");
        }
        return dbName;
    }

    /**
     * 0592默认的数据库名称
     */
    public static String DB_0592 = "0592";

    /**
     * volatile only makes a newly assigned map visible to other threads; the HashMap's contents
     * get no locking from it.
     */
    public static volatile Map<String, String> yhyfwqdz = new HashMap<>();

    public static HashMap<Integer,String> turnOverMap = new HashMap<>();//翻台率

    public static final String CRASH_APPID = "YOUR_BUGLY_APP_ID";//Bugly统计APP应用

}
