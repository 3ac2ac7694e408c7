/*
 * Declares a single method returning an item's int layout id.
 */
package com.dw.bossreport.app.treeview;

public interface LayoutItemType {

    int getLayoutId();
}
