/*
 * Shows department tree nodes as a flat list. Each row displays only getContent().getBmmc() of the
 * node, with its arrow and selector icons hidden.
 */
package com.dw.bossreport.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.treeview.DepartTreeNode;
import com.dw.bossreport.app.treeview.TreeNode;

import java.util.List;

public class GoodsOrderDepartAdapter extends BaseQuickAdapter<TreeNode> {

    public GoodsOrderDepartAdapter(int layoutResId, List<TreeNode> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreeNode treeNode) {
        // Every item in the data list must be a DepartTreeNode, or this cast throws
        // ClassCastException.
        DepartTreeNode node = (DepartTreeNode) treeNode;
        helper.setVisible(R.id.arrow_icon, false);
        helper.setVisible(R.id.img_selector, false);
        helper.setText(R.id.tv_node_value, node.getContent().getBmmc());
    }
}
