/* Stand-in for SmartRefreshLayout (not served by any registry): only the members this app calls, written from its callers. */
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as the listeners see it.
 */
public interface RefreshLayout {

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout finishLoadMoreWithNoMoreData();

    boolean autoLoadMore();
}
