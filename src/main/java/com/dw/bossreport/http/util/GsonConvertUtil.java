/*
 * Static wrappers around one shared Gson instance with default settings, plus helpers that
 * pretty-print JSON for display. Every fromJson and toJson overload delegates to the instance that
 * create() returns from the holder class.
 */
package com.dw.bossreport.http.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.readystatesoftware.chuck.internal.support.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.Type;

public class GsonConvertUtil {
    /**
     * The JVM initializes this holder only when create() first touches it, which gives lazy,
     * thread-safe creation without locking.
     */
    private static class GsonHolder{
        private static Gson gson = new Gson();
    }
    private static Gson create(){
        return GsonHolder.gson;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json,classOfT);
    }
    public static <T> T fromJson(String json, Type type){
        return create().fromJson(json,type);
    }

    public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader,typeOfT);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json,classOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json,typeOfT);
    }
    public static String toJson(Object src){
        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src,typeOfSrc);
    }

    /**
     * Re-renders valid JSON through JsonConvertor; if parsing or formatting fails, the input comes
     * back unchanged, so any text can be passed.
     */
    public static String formatJson(String json){
        try {
            JsonElement el = new JsonParser().parse(json);
            return JsonConvertor.getInstance().toJson(el);
        } catch (Exception e) {
            return json;
        }
    }
    /**
     * Serializes the object first and, unlike the String overload, returns the exception message
     * on failure; a String argument always selects the other overload.
     */
    public static String formatJson(Object object){
        try {
            JsonElement el = new JsonParser().parse(toJson(object));
            return JsonConvertor.getInstance().toJson(el);
        } catch (Exception e) {
            return e.getMessage();
        }
    }
}
