/* Stand-in for SmartRefreshLayout (not served by any registry): only the members this app calls, written from its callers. */
package com.scwang.smartrefresh.layout.constant;

/**
 * States of the refresh layout. RefreshFinish and LoadFinish last a moment after a finish call,
 * then the layout goes back to None.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish
}
