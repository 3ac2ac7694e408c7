/* Stand-in for OkGo (not served by any registry): only the members this app calls, written from its callers. */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
