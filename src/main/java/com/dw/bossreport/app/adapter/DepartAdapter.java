/*
 * Shows department tree nodes as a flat multi-select list with the arrow hidden. A selector image
 * both shows and toggles each node's selected flag, and that flag is stored on the node, so it
 * survives row recycling.
 */
package com.dw.bossreport.app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.treeview.DepartTreeNode;
import com.dw.bossreport.app.treeview.TreeNode;

import java.util.List;

public class DepartAdapter extends BaseQuickAdapter<TreeNode> {

    public DepartAdapter(int layoutResId, List<TreeNode> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TreeNode treeNode) {
        // Every item must be a DepartTreeNode; any other TreeNode subtype throws
        // ClassCastException here.
        final DepartTreeNode node = (DepartTreeNode) treeNode;
        holder.setVisible(R.id.arrow_icon, false);
        holder.setText(R.id.tv_node_value, node.getContent().getBmmc());
        ImageView mNodeSelector = holder.getView(R.id.img_selector);
        mNodeSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //判断当前选择状态
                boolean selected = node.isSelected();

                // The image is chosen from the state before the flip, so an unselected node gets
                // the checked image and then becomes selected.
                if (!selected) {
                    mNodeSelector.setImageResource(R.mipmap.cb_checked);
                } else {
                    mNodeSelector.setImageResource(R.mipmap.cb_normal);
                }
                node.setSelected(!selected);
            }
        });

        // These lines redraw the selector from the node's stored flag on every bind, which keeps
        // recycled rows in step with their own node.
        mNodeSelector.setSelected(node.isSelected());
        mNodeSelector.setImageResource(node.isSelected() ? R.mipmap.cb_checked : R.mipmap.cb_normal);
    }
}
