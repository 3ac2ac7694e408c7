/*
 * Turns an HTTP response body into a list for OkGo by reading the whole body as text once. A few
 * fixed replies are mapped straight to ready-made lists, and any other text is parsed with Gson as
 * a JSON array.
 */
package com.dw.bossreport.http.callback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.convert.Converter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class JsonArrayConvert<T> implements Converter<List<T>> {
    private Class<T> cls;

    public JsonArrayConvert() {
    }

    public JsonArrayConvert(Class<T> cls) {
        this.cls = cls;
    }

    @Override
    public List<T> convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        // A missing body gives null, not an empty list.
        if (body == null) return null;

        String jsonStr = body.string();
        // Empty text, "[]" or a lone "]" give an immutable empty list, so callers must not add to
        // it.
        if (jsonStr.isEmpty() || "]".equals(jsonStr) || "[]".equals(jsonStr)) {
            return Collections.emptyList();
        }
        // For this fixed marker, and for "ok" below, the list holds the raw text as its single
        // element, which is usable only when T is String.
        if ("<NR>richado</NR>".equalsIgnoreCase(jsonStr)) {
            List<T> ts = new ArrayList<>();
            T t = (T) jsonStr;
            ts.add(t);
            return ts;
        }
        if ("ok".equalsIgnoreCase(jsonStr)) {
            List<T> ts = new ArrayList<>();
            T t = (T) jsonStr;
            ts.add(t);
            return ts;
        }
        Gson gson = new GsonBuilder().create();
        // cls comes only from the one-argument constructor; the list type is built at runtime
        // because T is erased.
        // Without cls the elements are parsed as generic JSON values.
        Type type = cls != null ? TypeToken.getParameterized(ArrayList.class, cls).getType() : ArrayList.class;
        try {
            return gson.fromJson(jsonStr, type);
        } catch (JsonParseException exception) {
            throw new IOException(jsonStr);
        }
    }
}
