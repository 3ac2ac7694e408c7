/* Stand-in for OkGo (not served by any registry): only the members this app calls, written from its callers. */
package com.lzy.okgo.convert;

import okhttp3.Response;

/**
 * Turns the raw response (body still unread) into the result of the request.
 */
public interface Converter<T> {

    T convertResponse(Response response) throws Throwable;
}
