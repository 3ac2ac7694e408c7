/*
 * Static HTTP helper. initOkGo sets up the shared OkGo client, and redirectUrl or getUrl fill the
 * ERP endpoint fields from an ip and port. The request methods send a SQL string with db_name and
 * version through OkGo and convert the JSON reply into BossBaseResponse<T>, or List<T>, inside an
 * Observable observed on the Android main thread. Other methods build member, evaluation, income
 * and order endpoints from a host; debug builds swap in fixed endpoints for evaluation and income.
 * splitFunction cuts text into pieces that fit a GBK byte limit.
 */
package com.dw.bossreport.http;

import android.app.Application;
import android.util.Log;

import com.dw.bossreport.app.App;
import com.dw.bossreport.app.services.WechatOrderService;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.http.callback.JsonArrayConvert;
import com.dw.bossreport.http.callback.JsonConvert;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.model.RequestParameter;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.PreferenceUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okrx2.adapter.ObservableBody;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

public class ServerUtil {


    /**
     * Null until redirectUrl or getUrl runs, and getUrl rewrites it on every call, so readers of
     * this field see whichever of the two ran last.
     */
    public static String BASE_URL_QUERYSQL;
    /**
     * Set only by redirectUrl; getUrl leaves it alone.
     */
    public static String retrofitErpQueryBaseUrl;

    /**
     * Read directly by the exec helpers, which never rebuild it, so redirectUrl or getUrl must
     * have run before them.
     */
    public static String BASE_URL_EXE_EXECSQL ;
    public static String retrofitErpExecBaseUrl ;


    public static String PAY_DOMAIN = "http://pay.service.example/";

    /**
     * Default target of the two-argument postMemberApi overload.
     */
    public static String memberUrl = "http://www.service.example/cloudMember/site.php?";
    public static String memberDebugUrl ="http://paycheck.service.example/cloudMember/site.php?";
    public static String memberDebugUrl1 ="http://paycheck.service.example/cloudMember/";

    public static String orderUrl = "http://api.service.example/%s/opeorder.php?";


    public static String retrofitMemberBaseUrl = "http://www.service.example/cloudMember/";



    /**
     * Must run before any request helper, since every one goes through OkGo.getInstance();
     * App.getContext() is cast to Application, so it must return the Application object.
     */
    public static void initOkGo(){
        HttpHeaders headers = new HttpHeaders();
        // Reads and writes wait up to 120 seconds and connecting gives up after 10; OkHttp still
        // retries on connection failure even though OkGo's own retry count below is 0.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .readTimeout(120L, TimeUnit.SECONDS)
                .writeTimeout(120L, TimeUnit.SECONDS)
                .connectTimeout(10L, TimeUnit.SECONDS).retryOnConnectionFailure(true);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("okhttp log");//log日志打印类
        //     连接日志打印
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        okHttpClientBuilder.addInterceptor(loggingInterceptor);

        // Caching is turned off, with NO_CACHE and a cache time of -1, so each query reaches the
        // server; the common header set added here is empty.
        OkGo.getInstance().init((Application) App.getContext())

                .setOkHttpClient(okHttpClientBuilder.build())//必须设置OkHttpClient
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(0)
                .addCommonHeaders(headers);
    }



    /**
     * Rebuilds all four ERP endpoint fields from ip and port, inserted as given without checks,
     * and returns the query endpoint.
     */
    public static String redirectUrl(String ip, String port){
        BASE_URL_QUERYSQL =  "http://"+ip+":"+port+"/RestDB/opensql?";
        retrofitErpQueryBaseUrl = "http://"+ip+":"+port+"/RestDB/";

        BASE_URL_EXE_EXECSQL = "http://"+ip+":"+port+"/RestDB/execsql?";
        retrofitErpExecBaseUrl = "http://"+ip+":"+port+"/RestDB/";



        return BASE_URL_QUERYSQL;
    }

    public static String getUrl(){
        // The saved ip is re-read on every call; port falls back to 2233 when none is saved.
        String ip = PreferenceUtil.getString(App.getContext(),"ip","");
        String port = PreferenceUtil.getString(App.getContext(),"port","2233");
        // With no saved ip nothing is rebuilt and an empty string is returned, leaving the fields
        // as they were.
        if (StringUtil.isNull(ip)){
            return "";
        } else {
            // Only the query and exec fields are refreshed here; the retrofit base URLs are left
            // to redirectUrl.
            BASE_URL_QUERYSQL =  "http://"+ip+":"+port+"/RestDB/opensql?";
            BASE_URL_EXE_EXECSQL = "http://"+ip+":"+port+"/RestDB/execsql?";
            return BASE_URL_QUERYSQL;
        }

    }

    /**
     * Inserts host into the member endpoint path; in debug builds the result is only logged, not
     * changed.
     */
    public static String getMemberUrl(String host){
        String murl = String.format("http://%s/cloudMember/site.php?", host);
        if (App.isDebug()){
            Logger.e("正式服地址 ：" + murl);
        }
        return murl;
    }

    public static String getEvaluateUrl(String host){
        // An empty host falls back to the fixed check endpoint.
        String evaluateUrl = StringUtil.isNull(host)?"http://paycheck.service.example/checkEva/check_eva.php?":String.format("http://%s/checkEva/check_eva.php?", host);
        if (App.isDebug()){
            Logger.e("正式服地址 ：" + host);
            // Debug builds always use the fixed endpoint and discard the host; the log line prints
            // the host rather than the chosen URL.
            evaluateUrl = String.format("http://paycheck.service.example/checkEva/check_eva.php?");

        }
        return evaluateUrl;
    }
    /**
     * type 1 picks the first endpoint pair and any other value picks the second. An empty host
     * uses that pair's fixed server, and debug builds use the fixed server whatever the host is.
     */
    public static String getIncomUrl(String host,int type){
        String messageUrl = "http://paycheck.service.example/cloudPay/wechat.php?";
        //微信
        if(type==1){
            messageUrl = StringUtil.isNull(host)?"http://paycheck.service.example/cloudPay/wechat.php?":String.format("http://%s/cloudPay/wechat.php?", host);
        }else{//支付宝
            messageUrl = StringUtil.isNull(host)?"http://paycheck.service.example/cloudPay/alipay.php?":String.format("http://%s/cloudPay/alipay.php?", host);
        }
        if (App.isDebug()){
            Logger.e("正式服地址 ：" + host);
            if(type==1){
                messageUrl = "http://paycheck.service.example/cloudPay/wechat.php?";
            }else{//支付宝
                messageUrl = "http://paycheck.service.example/cloudPay/alipay.php?";
            }

        }
        return messageUrl;
    }


    public static String getOrderUrl(String host){
        // A non-empty WechatOrderService.yhyfwqdzConfig wins over the host, but only when host is
        // non-empty too.
        if(StringUtil.isNotNull(host)&&StringUtil.isNotNull(WechatOrderService.yhyfwqdzConfig)){
            String orderurl = String.format("http://api.service.example/%s/opeorder.php?", WechatOrderService.yhyfwqdzConfig);
            Logger.e(" orderurl 1 " + orderurl);
            return orderurl;
        }else if(StringUtil.isNotNull(host)){

            String orderurl ;
            if (host.startsWith("www.")){
                orderurl = String.format("http://api.service.example/%s/opeorder.php?", host.substring(4, host.indexOf(".", 4)));
            } else {
                orderurl = String.format("http://api.service.example/%s/opeorder.php?", host.substring(0,host.indexOf(".")));
            }
            Logger.e(" orderurl 2"  +orderurl);
            return orderurl;
        }else{
            // With no host the literal label info is used.
            String orderurl = String.format("http://api.service.example/%s/opeorder.php?", "info");
            Logger.e(" orderurl 3 " + orderurl);
            return orderurl;
        }


    }




    /**
     * Unlike postApi, this sends fields as OkGo params and passes dbName without the Config
     * fallback. It has no empty-address check and converts the reply straight into List<T> rather
     * than a BossBaseResponse.
     */
    public static <T> Observable<List<T>> getArrayPostApi(String sql, String dbName, Class<T> t) {

       return OkGo.<List<T>>post(getUrl())// 请求方式和请求url
                .params("data", sql)
                .params("db_name", dbName)
                .params("version", "1")
                .converter(new JsonArrayConvert<T>(t))// 传递mClass
                .adapt(new ObservableBody<List<T>>())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * The exec variants read the stored field as is, while the query variants call getUrl() and so
     * re-read preferences each time.
     */
    public static <T> Observable<BossBaseResponse<T>> postExecApi(String sql, Type mClass){
        return postApi(BASE_URL_EXE_EXECSQL,sql,"",mClass);
    }
    public static <T> Observable<BossBaseResponse<T>> postQueryApi(String sql, Type mClass){
        return postApi(getUrl(),sql,"",mClass);
    }
    /**
     * The 64 variants differ only in sending version 2 instead of 1.
     */
    public static <T> Observable<BossBaseResponse<T>> post64ExecApi(String sql, Type mClass){
        return postApi(BASE_URL_EXE_EXECSQL,sql,"",mClass,"2");
    }
    public static <T> Observable<BossBaseResponse<T>> post64QueryApi(String sql, Type mClass){
        return postApi(getUrl(),sql,"",mClass,"2");
    }

    public static <T> Observable<BossBaseResponse<T>> postUrlDbNameQueryApi(String sql, Type mClass, String url, String dbName){
        return postApi(url,sql,dbName,mClass);
    }

    public static <T> Observable<BossBaseResponse<T>> postQueryApiByUrl(String url,String sql, Type mClass){
        return postApi(url,sql,"",mClass);
    }


    /**
     * Uses the BASE_URL_QUERYSQL field rather than getUrl(), so it targets whatever query address
     * was last built.
     */
    public static <T> Observable<BossBaseResponse<T>> postQueryApi(String sql, String dbName, Type mClass){
        return postApi(BASE_URL_QUERYSQL ,sql,dbName,mClass);
    }


    /**
     * Checks url, builds a form body of data, db_name and version, and lets JsonConvert parse the
     * reply as mClass inside BossBaseResponse.
     */
    public static <T> Observable<BossBaseResponse<T>> postApi(String url,String sql, String dbName, Type mClass){


        // Logged with Log.e before the address check, so the SQL reaches logcat outside debug
        // builds and even when the request is then refused.
        Log.e("httpurl", url + "data=" + sql);
        // An empty url fails synchronously with a toast and a NullPointerException thrown to the
        // caller, not emitted through the Observable.
        if (StringUtil.isNull(url)) {
            ToastUtil.showLongToastSafe("没有服务器地址");
           throw new NullPointerException("服务器地址不能为空");
        }
        
        if (App.isDebug()) {
            Logger.e("sql : " + sql);
        }



        // An empty dbName falls back to Config.getDbName(); version is fixed at 1 in this
        // overload.
        FormBody body = new FormBody.Builder()
                .add("data", sql)
                .add("db_name", StringUtil.isNull(dbName) ? Config.getDbName() : dbName)
                .add("version", "1")
                .build();
        // Only exceptions raised while the request chain is being built are caught here, and they
        // are rethrown as IllegalStateException with a generic message.
        try{
            return OkGo.<BossBaseResponse<T>>post(url)
                    .upRequestBody(body)
                    .converter(new JsonConvert<T>(mClass))// 传递mClass
                    .adapt(new ObservableBody<BossBaseResponse<T>>())
                    .observeOn(AndroidSchedulers.mainThread());
        }catch (Exception e){
            e.printStackTrace();
            throw new IllegalStateException("访问参数异常，请联系开发人员");
        }

    }

    /**
     * Same steps as the four-argument postApi but with the caller's version string in the form
     * body.
     */
    public static <T> Observable<BossBaseResponse<T>> postApi(String url,String sql, String dbName, Type mClass,String version){


        Log.e("httpurl", url + "data=" + sql);
        if (StringUtil.isNull(url)) {
            ToastUtil.showLongToastSafe("没有服务器地址");
            throw new NullPointerException("服务器地址不能为空");
        }

        if (App.isDebug()) {
            Logger.e("sql : " + sql);
        }



        FormBody body = new FormBody.Builder()
                .add("data", sql)
                .add("db_name", StringUtil.isNull(dbName) ? Config.getDbName() : dbName)
                .add("version", version)
                .build();
        try{
            return OkGo.<BossBaseResponse<T>>post(url)
                    .upRequestBody(body)
                    .converter(new JsonConvert<T>(mClass))// 传递mClass
                    .adapt(new ObservableBody<BossBaseResponse<T>>())
                    .observeOn(AndroidSchedulers.mainThread());
        }catch (Exception e){
            e.printStackTrace();
            throw new IllegalStateException("访问参数异常，请联系开发人员");
        }

    }


    /**
     * GET counterparts of the post helpers, sending the same three fields as query parameters.
     */
    public static <T> Observable<BossBaseResponse<T>> getExecApi(String sql, Type mClass){
        return getApi(BASE_URL_EXE_EXECSQL,sql,"",mClass);
    }
    public static <T> Observable<BossBaseResponse<T>> getQueryApi(String sql, Type mClass){
        return getApi(getUrl(),sql,"",mClass);
    }
    public static <T> Observable<BossBaseResponse<T>> getQueryApi(String sql, String dbName, Type mClass){
        return getApi(getUrl() ,sql,dbName,mClass);
    }


    /**
     * Unlike postApi there is no empty-url check, and the SQL is logged only in debug builds.
     */
    public static <T> Observable<BossBaseResponse<T>> getApi(String url,String sql, String dbName, Type mClass){
        if(App.isDebug()){
            Logger.e("sql:"+sql);
        }
        return OkGo.<BossBaseResponse<T>>get(url)// 请求方式和请求url
                .params("data", sql)
                .params("db_name",StringUtil.isNull(dbName)?Config.getDbName():dbName)
                .params("version","1")
                .converter(new JsonConvert<T>(mClass))// 传递mClass
                .adapt(new ObservableBody<BossBaseResponse<T>>())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Uses the static memberUrl field; the other overload's parameter of the same name shadows
     * that field.
     */
    public static <T> Observable<BossBaseResponse<T>> postMemberApi(List<RequestParameter> requestParameters, Type params) {
        return postMemberApi(memberUrl, requestParameters, params);
    }

    /**
     * Each RequestParameter becomes one form field in list order, and an empty list gives an empty
     * body. The converter, main-thread observation and exception wrapping match postApi.
     */
    public static <T> Observable<BossBaseResponse<T>> postMemberApi(String memberUrl, List<RequestParameter> requestParameters, Type params) {


        if (StringUtil.isNull(memberUrl)) {
            ToastUtil.showLongToastSafe("没有服务器地址");
           throw new NullPointerException("服务器地址不能为空");
        }

        if (App.isDebug()) {
            Logger.e("body : " +requestParameters.toString());
        }

        FormBody.Builder builder = new FormBody.Builder();
        if(ListUtil.hasValue(requestParameters)){
            for (RequestParameter requestParameter:requestParameters) {
                builder.add(requestParameter.getName(),requestParameter.getValue());
            }
        }

        try{
            FormBody body = builder.build();
            return OkGo.<BossBaseResponse<T>>post(memberUrl)
                    .upRequestBody(body)
                    .converter(new JsonConvert<T>(params))// 传递mClass
                    .adapt(new ObservableBody<BossBaseResponse<T>>())
                    .observeOn(AndroidSchedulers.mainThread());
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException("访问参数异常，请联系开发人员");
        }

    }

    /**
     * Splits text into consecutive pieces, each at most divideLen bytes in GBK, and returns null
     * for null input or on any exception. With two ASCII letters then two Chinese characters and
     * divideLen 3, the 3-character first window is 4 bytes and is trimmed to the letters. Each
     * Chinese character, 2 bytes, then becomes its own piece, giving three pieces.
     */
    public static List<String> splitFunction(String splitString, int divideLen) {

        if (splitString == null) {

            return null;

        }

        try {

            List<String> list = new ArrayList<String>();

            int startPoint = 0;

            // Every character takes at least one GBK byte, so a window of divideLen characters can
            // only be too long, never too short, and only trimming is needed.
            int endPoint = (divideLen > splitString.length()) ? splitString.length() : divideLen;

            while (startPoint < splitString.length()) {


                // The loop below drops one character at a time from the right until the piece's
                // GBK length fits.
                String str = splitString.substring(startPoint, endPoint);

                //若是切词后大于设定的长度，则需要重新切
                while (str.getBytes("GBK").length > divideLen) {
                    //减少最后一个字符
                    endPoint = endPoint - 1;

                    str = splitString.substring(startPoint, endPoint);

                }

                // The piece is cut again using the trimmed endPoint, so the next window starts
                // exactly where this one stopped.
                list.add(splitString.substring(startPoint, endPoint));

                //下次拆分由本次结束的地方开始
                startPoint = endPoint;


                // The next window again starts divideLen characters long, then is clamped to the
                // end of the string.
                endPoint = endPoint + divideLen;


                if (endPoint > splitString.length()) {

                    endPoint = splitString.length();

                }

            }


            return list;

        } catch (Exception e) {

            e.printStackTrace();

            // Exceptions, such as an unsupported GBK charset, are printed and yield null rather
            // than a partial list.
            return null;

        }

    }



}
