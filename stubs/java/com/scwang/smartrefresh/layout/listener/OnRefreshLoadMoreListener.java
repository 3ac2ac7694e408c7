/* Stand-in for SmartRefreshLayout (not served by any registry): only the members this app calls, written from its callers. */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
