/*
 * Wraps one shared OkHttpClient for calls to the report server and other endpoints. init must run
 * before any request method, because each one uses the client field directly. Query calls post a
 * form holding a "State" code and the Base64 SQL as "Ssql", either asynchronously with a Callback
 * or synchronously on the caller's thread. isRightData then accepts text wrapped in [ ] and shows
 * any other non-empty reply as a toast.
 */
package com.dw.bossreport.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;

import com.dw.bossreport.app.App;
import com.dw.bossreport.constant.Config;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetUtils {
    /**
     * Null until init runs; shared by every request helper.
     */
    private static OkHttpClient mOkHttpClient;

    private NetUtils() {}

    public static void init()
    {
        // Guarded so repeated init calls keep the first client, with 10-second connect, write and
        // read timeouts.
        if(mOkHttpClient == null )
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
    }
    public static OkHttpClient getOkHttpClient()
    {
        return mOkHttpClient;
    }

    public static String toBase64(String sql){
        // Newlines are removed before encoding; getBytes uses the default charset, and
        // Base64.DEFAULT wraps its output with line breaks.
        return Base64.encodeToString(sql.replaceAll("\n", "").getBytes(), Base64.DEFAULT);
    }



    /**
     * The callback runs on an OkHttp dispatcher thread, not on the Android main thread.
     */
    public static void post(String apiUrl, String state, String querySql, Callback callback) {
        RequestBody formBody = new FormBody.Builder()
                .add("State", state)
                .add("Ssql", toBase64(querySql))
                .build();

        Request request = new Request.Builder()
                .url(apiUrl).post(formBody)
                .build();
        mOkHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * post6Async and post7Async differ only in the State value sent to Config.SERVER_MAIN_URL.
     */
    public static void post6Async(String querySql, Callback callback) {

        post(Config.SERVER_MAIN_URL, "6", querySql, callback);

    }

    public static void post7Async(String querySql, Callback callback) {

        post(Config.SERVER_MAIN_URL, "7", querySql, callback);

    }


    /**
     * Blocks the calling thread, so it must not run on the main thread; the caller owns the
     * returned Response.
     */
    public static Response postSync(String apiUrl, String state, String querySql) throws IOException {
        RequestBody formBody = new FormBody.Builder()
                .add("State", state)
                .add("Ssql", toBase64(querySql))
                .build();

        Request request = new Request.Builder()
                .url(apiUrl).post(formBody)
                .build();
        return mOkHttpClient.newCall(request).execute();
    }

    /**
     * IOException propagates to the caller; string() reads the whole body and closes it.
     */
    public static String post6Sync(String querySql) throws IOException {
        Response response = postSync(Config.SERVER_MAIN_URL, "6", querySql);
        ResponseBody body = response.body();
        return body.string();
    }

    /**
     * Unlike post6Sync, IO errors are caught and "]" is returned, a value isRightData rejects.
     */
    public static String post7Sync(String querySql){
        Response response = null;
        try {
            response = postSync(Config.SERVER_MAIN_URL, "7", querySql);
            ResponseBody body = response.body();
            String data = body.string();
            return data;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "]";
    }

    public static boolean isNetConnected() {
        ConnectivityManager connMgr = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network.
        return networkInfo != null && networkInfo.isConnected();
    }


    public static void doGet(String apiUrl, Callback callback)
    {
        final Request request = new Request.Builder().url(apiUrl).method("GET",null).build();
        request.cacheControl().noStore();

        mOkHttpClient.newCall(request).enqueue(callback);
    }

    public static void doGetSync(String apiUrl)
    {
        final Request request = new Request.Builder().url(apiUrl).method("GET",null).build();
        request.cacheControl().noStore();

        try {
            // The response is closed at once and its body is never read; IO errors are only
            // printed.
            mOkHttpClient.newCall(request).execute().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * jsonResult is sent as the single form field "data".
     */
    public static void doPost(String apiUrl, String jsonResult, Callback callback)
    {
        RequestBody formBody = new FormBody.Builder()
                .add("data", jsonResult)
                .build();
        Request request = new Request.Builder()
                .url(apiUrl).post(formBody)
                .build();

        mOkHttpClient.newCall(request).enqueue(callback);
    }


    /**
     * The weid argument is sent as "storeid", while the form's "weid" field has a fixed value.
     */
    public static void postPresentationInfo(String apiUrl, String weid, Callback callback)
    {
        RequestBody formBody = new FormBody.Builder()
                .add("weid", "175")
                .add("storeid", weid)
                .add("act", "module")
                .add("name", "light_box_manage")
                .add("do", "ErpGetOutside")
                .build();
        Request request = new Request.Builder()
                .url(apiUrl).post(formBody)
                .build();

        mOkHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * data must be non-null because equals runs first. "]" gives false; empty text gives true; any
     * other text that does not both start with "[" and end with "]" is shown as a toast unless it
     * contains "richado", and gives false. Example: "[{}]" returns true.
     */
    public static boolean isRightData(String data){
        if(data.equals("]")){
            return false;
        }
        if(!TextUtils.isEmpty(data) && (!data.startsWith("[") || !data.endsWith("]"))){
            if(!data.contains("richado")){
                ToastUtil.showLongToastSafe(data);
            }
            return false;
        }
        return true;
    }
}
