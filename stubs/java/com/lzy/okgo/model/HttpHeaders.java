/* Stand-in for OkGo (not served by any registry): only the members this app calls, written from its callers. */
package com.lzy.okgo.model;

/**
 * Common headers; the app adds an empty set.
 */
public class HttpHeaders {

    public HttpHeaders() {
    }
}
