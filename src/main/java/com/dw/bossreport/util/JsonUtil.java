/*
 * Builds the JSON text {"sql": ..., plus "page_size" and "page_index" when paging} in which SQL
 * queries are sent, with variants that Base64-encode that text through Base64Util. Every overload
 * funnels into the four-argument strToJson, which logs the result only when App.isDebug() is true.
 */
package com.dw.bossreport.util;

import com.alibaba.fastjson.JSONObject;
import com.dw.bossreport.app.App;
import com.orhanobut.logger.Logger;

public class JsonUtil {
    public static String strToJson(String sql) {
        return strToJson(sql, false, null, null);
    }

    public static String strToJson(String sql, int pageSize, int pageIndex) {
        return strToJson(sql, true, pageSize, pageIndex);
    }

    /**
     * When needLimit is false the paging keys are left out entirely, which is why the unpaged
     * overloads can pass null for both Integers.
     */
    public static String strToJson(String sql, boolean needLimit, Integer pageSize, Integer pageIndex) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sql", sql);
        if (needLimit) {
            jsonObject.put("page_size", pageSize);
            jsonObject.put("page_index", pageIndex);
        }
        if(App.isDebug()){
            Logger.e(" sql jsonObject: " + jsonObject.toString());
        }
        return jsonObject.toString();
    }

    private static String getBase64Sql(String sql) {
        return Base64Util.getBase64(sql);
    }

    public static String strToBase64Json(String sql) {
        // The whole JSON document is encoded, not just the SQL, so the receiver must decode the
        // Base64 before parsing the JSON.
        return getBase64Sql(strToJson(sql, false, null, null));
    }

    public static String strToBase64Json(String sql, int pageSize, int pageIndex) {
        return getBase64Sql(strToJson(sql, true, pageSize, pageIndex));
    }
}
