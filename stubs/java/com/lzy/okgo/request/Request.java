/* Stand-in for OkGo (not served by any registry): only the members this app calls, written from its callers. */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * What a request shares: url, parameters, converter. R is the concrete request type, so chained
 * calls keep it.
 */
public abstract class Request<T, R extends Request> {

    protected String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected Converter<T> converter;

    Request(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    /**
     * Takes any converter: the app hands a Converter of the payload type to a request typed by
     * its envelope, and the converter builds the envelope itself.
     */
    public R converter(Converter<?> converter) {
        this.converter = (Converter<T>) converter;
        return (R) this;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    protected abstract okhttp3.Request generateRequest();

    /**
     * A new, not yet executed call on the client of OkGo.
     */
    public Call newCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
    }
}
