/*
 * Shows department tree nodes as a plain list of names and hides both the arrow and the selector
 * image, so this adapter draws no selection state.
 */
package com.dw.bossreport.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.treeview.DepartTreeNode;
import com.dw.bossreport.app.treeview.TreeNode;

import java.util.List;

public class DepartSingleSelectAdapter extends BaseQuickAdapter<TreeNode> {

    public DepartSingleSelectAdapter(int layoutResId, List<TreeNode> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TreeNode treeNode) {
        // The cast requires every item to be a DepartTreeNode.
        final DepartTreeNode node = (DepartTreeNode) treeNode;
        holder.setVisible(R.id.arrow_icon, false);
        holder.setVisible(R.id.img_selector, false);
        holder.setText(R.id.tv_node_value, node.getContent().getBmmc());

    }
}
