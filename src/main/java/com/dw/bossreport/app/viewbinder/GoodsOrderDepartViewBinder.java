/*
 * Binds department tree nodes for a goods order view. Leaves whose model reports isExistOrder()
 * get the warningColor, and parents use F3D59F without a child count. Rows share
 * layout_depart_node and are indented by depth. The holder hides the selector, but bindView still
 * wires a click handler and an image that keep the selection in step with the node. A click
 * toggles the whole subtree through setChildSelect and calls OnCheckListener.checkData when the
 * toggled node is expanded. This binder keeps no shop state and never changes row visibility.
 */
package com.dw.bossreport.app.viewbinder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.treeview.DepartTreeNode;
import com.dw.bossreport.app.treeview.TreeNode;
import com.dw.bossreport.app.treeview.TreeViewBinder;
import com.dw.bossreport.util.ListUtil;

import java.util.List;

public class GoodsOrderDepartViewBinder extends TreeViewBinder<GoodsOrderDepartViewBinder.DepartHolder> {

    private Context context;
    private OnCheckListener listener;

    public GoodsOrderDepartViewBinder(Context context) {
        this.context = context;
    }

    public class DepartHolder extends TreeViewBinder.ViewHolder {
        public ImageView ivArrow;
        public TextView tvValue;
        public ImageView mNodeSelector;
        public LinearLayout mRelItem;

        public DepartHolder(View rootView) {
            super(rootView);
            this.tvValue = (TextView) rootView.findViewById(R.id.tv_node_value);
            this.ivArrow = (ImageView) rootView.findViewById(R.id.arrow_icon);
            this.mRelItem = rootView.findViewById(R.id.rel_item);
            this.mNodeSelector = rootView.findViewById(R.id.img_selector);
            // Hidden once when the holder is created. bindView never makes it visible again.
            this.mNodeSelector.setVisibility(View.GONE);
        }

        public ImageView getIvArrow() {
            return ivArrow;
        }
    }

    @Override
    public DepartHolder provideViewHolder(View itemView) {
        return new DepartHolder(itemView);
    }

    @Override
    public void bindView(final DepartHolder holder, final int position, final TreeNode node) {
        final DepartTreeNode departNode = (DepartTreeNode) node;

        int rotateDegree = node.isExpand() ? 180 : 0;
        holder.ivArrow.setRotation(rotateDegree);
        final DepartModel departModel = departNode.getContent();
        String bmmc = departModel.getBmmc();
        // The text is set once for leaves and parents alike, and no child count is appended.
        holder.tvValue.setText(bmmc);

        if (node.isLeaf()) {
            holder.ivArrow.setVisibility(View.INVISIBLE);
            // Leaf color shows whether an order already exists for it. Both branches set a color,
            // so a recycled row does not keep the warning color.
            if (departNode.getContent().isExistOrder())
                holder.tvValue.setTextColor(context.getResources().getColor(R.color.warningColor));
            else
                holder.tvValue.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.ivArrow.setVisibility(View.VISIBLE);
            holder.tvValue.setTextColor(context.getResources().getColor(R.color.F3D59F));
        }

        int level = departNode.getLevel();
        // Uses the same depth indent as the department binders, level times dp10 with dp15 on the
        // right, but with zero vertical padding.
        holder.mRelItem.setPadding(level * context.getResources().getDimensionPixelOffset(R.dimen.dp10), 0, context.getResources().getDimensionPixelOffset(R.dimen.dp15), 0);

        // A new handler is attached on each bind, so it flips the currently bound node and all its
        // descendants. It notifies the listener only when that node is expanded.
        holder.mNodeSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean expand = departNode.isExpand();
                boolean selected = departNode.isSelected();
                setChildSelect(departNode, !selected);
                if (!selected) {
                    holder.mNodeSelector.setImageResource(R.mipmap.cb_checked);
                } else {
                    holder.mNodeSelector.setImageResource(R.mipmap.cb_normal);
                }
                departNode.setSelected(!selected);

                if (expand) {
                    if (listener != null) {
                        listener.checkData();
                    }
                }
            }
        });

        // Logs at error level on every bind, tagged with the department name, with no debug check.
        Log.e(bmmc, departNode.isSelected() + "");
        holder.mNodeSelector.setTag(position);

        if (departNode.isSelected()) {
            holder.mNodeSelector.setImageResource(R.mipmap.cb_checked);
        } else {
            holder.mNodeSelector.setImageResource(R.mipmap.cb_normal);
        }
    }


    /**
     * 设置子节点的选择状态
     *
     * @param node
     * @param uncheck
     */
    private void setChildSelect(DepartTreeNode node, boolean uncheck) {
        // Sets the value on every descendant, depth first, with no By1 filtering. A child list
        // reported by ListUtil.isNull ends the recursion.
        List<TreeNode> childList = node.getChildList();
        if (!ListUtil.isNull(childList)) {
            for (TreeNode treeNode : childList) {
                DepartTreeNode childDepart = (DepartTreeNode) treeNode;
                childDepart.setSelected(uncheck);
                setChildSelect(childDepart, uncheck);
            }
        }
    }

    /**
     * 选中后检查数据
     */
    public interface OnCheckListener {
        void checkData();
    }

    public void setOnCheckListener(OnCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        // The holder expects this layout to contain tv_node_value, arrow_icon, rel_item and
        // img_selector.
        return R.layout.layout_depart_node;
    }
}
