/* Stand-in for OkGo (not served by any registry): only the members this app calls, written from its callers. */
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * GET with the parameters appended to the url's query.
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return new okhttp3.Request.Builder().url(builder.build()).get().build();
    }
}
