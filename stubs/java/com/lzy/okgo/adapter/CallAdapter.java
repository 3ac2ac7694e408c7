/* Stand-in for OkGo (not served by any registry): only the members this app calls, written from its callers. */
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.Request;

/**
 * Turns a prepared request into the form the caller works with (an Observable for okrx2).
 */
public interface CallAdapter<T, R> {

    R adapt(Request<T, ?> request);
}
