/*
 * Converts an HTTP response into the callback's result type for OkGo. convertResponse reads the
 * body once as a string, logs it in debug builds, and takes the target type from a constructor
 * argument or else from the subclass's generic superclass. It then dispatches on whether that type
 * is a plain class, a parameterized type or another Type. Parameterized BaseResponse and
 * BossBaseResponse replies are checked for a success code, and failures are thrown as
 * IllegalStateException carrying JSON that RxObserver.onError can read back as a BossBaseResponse.
 */
package com.dw.bossreport.http.callback;

import com.dw.bossreport.app.App;
import com.dw.bossreport.http.model.BaseResponse;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.model.SimpleResponse;
import com.dw.bossreport.http.util.GsonConvertUtil;
import com.dw.bossreport.util.StringUtil;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;
import com.orhanobut.logger.Logger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {
    /**
     * Resolved on the first call if not given and then cached, so later calls skip reflection;
     * clazz is used only while type is null.
     */
    private Type type;
    private Class<T> clazz;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * 解析网络返回的 response 对象,生成回调中需要的数据对象
     */
    @Override
    public T convertResponse(Response response) throws Throwable {
        // The body is consumed here, and every parse helper works from this string res rather than
        // from the stream.
        String res = response.body().string();
        if (App.isDebug()){
            Logger.e("httpurl 返回的结果 response:"+res);
        }
        if (type == null) {
            if (clazz == null) {
                // 如果没有通过构造函数传进来，就自动解析父类泛型的真实类型（有局限性，继承后就无法解析到了）
                Type genType = getClass().getGenericSuperclass();
                // Without a constructor argument the instance must directly subclass a concrete
                // parameterization, as in new JsonConvert<Foo>(){}; otherwise the superclass is
                // not a ParameterizedType and the cast throws.
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else return parseClass(response, clazz, res);
        }

        if (type instanceof ParameterizedType) return parseParameterizedType(response, (ParameterizedType) type, res);
        else if (type instanceof Class) return parseClass(response, (Class<?>) type, res);
        else return parseType(response, type, res);
    }

    /**
     * String, JSONObject and JSONArray targets are built directly from res, and any other class
     * goes through Gson; a null class or null body gives null.
     */
    private T parseClass(Response response, Class<?> rawType, String res) throws Exception {
        if (rawType == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        response.close();
        if (rawType == String.class) return (T) res;//如果泛型为字符串直接返回数据
        if (rawType == JSONObject.class) return (T) new JSONObject(res);
        if (rawType == JSONArray.class) return (T) new JSONArray(res);
        T t = (T) GsonConvertUtil.fromJson(res, rawType);
        return t;
    }

    private T parseType(Response response, Type type, String res) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T t = GsonConvertUtil.fromJson(res, type);
        response.close();
        return t;
    }

    private T parseParameterizedType(Response response, ParameterizedType type, String res) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        response.close();
        Type rawType = type.getRawType();                      //基类，例如："BaseBean<User>"获取"BaseBean"
        Type typeArgument = type.getActualTypeArguments()[0];   //泛型类型，例如："BaseBean<User>",获取"User"


        // BaseResponse<Void> is read as SimpleResponse and converted, which skips the code check
        // below; any other BaseResponse<X> must carry code 0, or the whole object is thrown as
        // JSON.
        if (rawType == BaseResponse.class) {
            if (typeArgument == Void.class) {
                T t = (T) GsonConvertUtil.fromJson(res, SimpleResponse.class).toBaseResponse();
                return t;
            } else {
                BaseResponse baseResponse = null;
                try {
                    baseResponse = GsonConvertUtil.fromJson(res, type);
                } catch (Exception e) {
                    baseResponse = new BaseResponse();
                    baseResponse.setCode(100);
                    baseResponse.setMessage("服务器应答异常，稍后重试");
                }

                int code = baseResponse.code;
                // For BaseResponse<String> a missing data field becomes an empty string, so a
                // successful reply never hands back null data.
                if (baseResponse.data == null && typeArgument == String.class) {
                    baseResponse.setData("");
                }
                if (code == 0) return (T) baseResponse;
                else {
                    throw new IllegalStateException(GsonConvertUtil.toJson(baseResponse));
                }
            }
        } else {
            // A JSON syntax error here is not caught and propagates to the caller.
            T t = GsonConvertUtil.fromJson(res, type);
            // BossBaseResponse treats status 1 as success; any other status is rebuilt from the
            // raw text as {status, msg, message}, where optString yields an empty string for a
            // missing key. Any other parameterized type is returned without a status check.
            if (rawType == BossBaseResponse.class){
                BossBaseResponse baseResponse = (BossBaseResponse) t;
                int code  = baseResponse.getStatus();
                if (1 == code)  return t;
                else{
                    String msg = null,message = null;
                    if (StringUtil.isNotNull(res)){
                        JSONObject jsonObject = new JSONObject(res);
                        msg = jsonObject.optString("msg");
                        message = jsonObject.optString("message");
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("status",baseResponse.getStatus());
                    jsonObject.put("msg",msg);
                    jsonObject.put("message",message);
                    throw new IllegalStateException(jsonObject.toString());
                }
            }else
                return t;
        }
    }
}
