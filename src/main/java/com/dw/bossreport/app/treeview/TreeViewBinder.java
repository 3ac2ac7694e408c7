/*
 * Base class for binders: a subclass supplies its layout id, builds a view holder from an item
 * view, and fills that holder from a TreeNode at a position.
 */
package com.dw.bossreport.app.treeview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class TreeViewBinder<VH extends RecyclerView.ViewHolder> implements LayoutItemType {
    /**
     * 绑定数据到view
     */
    public abstract void bindView(VH holder, int position, TreeNode node);

    public abstract VH provideViewHolder(View itemView);




    /**
     * 默认ViewHolder
     */
    public static class   ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView)
        {
            super(itemView);
        }

        /**
         * Unchecked cast: the result type is inferred from the assignment, so a mismatched view
         * type fails with ClassCastException where the result is assigned.
         */
        protected  <T extends View> T findViewById(int resId) {
            return (T) itemView.findViewById(resId);
        }
    }
}
