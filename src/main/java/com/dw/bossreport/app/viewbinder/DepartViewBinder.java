/*
 * Binds department tree nodes to rows with a visible checkbox that selects a node together with
 * its whole subtree. bindView draws the name, arrow, indent and shop filter, then attaches a click
 * handler to the selector. A click flips the node's selection, pushes the new value down through
 * setChildSelect and updates the image at once. If the node is expanded, the click also notifies
 * the OnCheckListener. bindView and setChildSelect share curState: under Constants.USE_SHOP, nodes
 * whose getBy1() is "1" are hidden and are forced to unselected when an ancestor is toggled.
 */
package com.dw.bossreport.app.viewbinder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.treeview.DepartTreeNode;
import com.dw.bossreport.app.treeview.TreeNode;
import com.dw.bossreport.app.treeview.TreeViewBinder;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.ListUtil;

import java.util.List;

public class DepartViewBinder extends TreeViewBinder<DepartViewBinder.DepartHolder> {
    private Context context;
    /**
     * Starts as Constants.ALL_SHOP, under which rows are never hidden and children take the
     * toggled value unchanged.
     */
    private int curState = Constants.ALL_SHOP;
    private OnCheckListener listener;

    public DepartViewBinder(Context context) {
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
        final String bmmc = departModel.getBmmc();

        // Leaves keep the arrow's space with INVISIBLE. Parents append their child count, so "A"
        // with 2 children shows "A(2)".
        if (node.isLeaf()) {
            holder.ivArrow.setVisibility(View.INVISIBLE);
            holder.tvValue.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvValue.setText(bmmc);
        } else {
            holder.ivArrow.setVisibility(View.VISIBLE);
            holder.tvValue.setTextColor(context.getResources().getColor(R.color.F3D59F));
            holder.tvValue.setText(bmmc + "(" + departNode.getChildNum() + ")");
        }

        int level = departNode.getLevel();
        // Indent is level times the dp10 offset. Right padding is dp15 and vertical padding is 3
        // pixels.
        holder.mRelItem.setPadding(level * context.getResources().getDimensionPixelOffset(R.dimen.dp10), 3, context.getResources().getDimensionPixelOffset(R.dimen.dp15), 3);

        // Visibility is set in every branch so a recycled row does not carry over a hidden state
        // from an earlier node.
        if (curState == Constants.USE_SHOP) {
            if ("1".equals(departModel.getBy1())) {
                holder.mRelItem.setVisibility(View.GONE);
            } else {
                holder.mRelItem.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mRelItem.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on each bind, so the closure acts on the node this recycled
        // row now shows and not on one bound earlier.
        holder.mNodeSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are read before anything changes. The target value is the inverse of
                // the old selection, so an unselected node becomes selected along with its
                // descendants.
                boolean expand = departNode.isExpand();
                boolean selected = departNode.isSelected();
                setChildSelect(departNode, !selected);
                if (!selected) {
                    holder.mNodeSelector.setImageResource(R.mipmap.cb_checked);
                } else {
                    holder.mNodeSelector.setImageResource(R.mipmap.cb_normal);
                }
                departNode.setSelected(!selected);

                // Only a toggle on an expanded node notifies the listener; toggles on collapsed
                // nodes update the model silently. A null listener is skipped.
                if (expand) {
                    if (listener != null) {
                        listener.checkData();
                    }
                }
            }
        });

        if (App.isDebug())
            Log.e(bmmc, departNode.isSelected() + "");

        holder.mNodeSelector.setTag(position);

        // Rebinding redraws from the stored selection, so the image set in the click handler stays
        // consistent after scrolling.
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
        // Recursively applies the value to each descendant. Under USE_SHOP, a child whose By1 is
        // "1" is forced to unselected whatever the requested value, but the recursion still enters
        // it, so its own children can still be selected.
        List<TreeNode> childList = node.getChildList();
        if (!ListUtil.isNull(childList)) {
            for (TreeNode treeNode : childList) {
                DepartTreeNode childDepart = (DepartTreeNode) treeNode;
                DepartModel departModel = childDepart.getContent();
                if (curState == Constants.USE_SHOP) {
                    if ("1".equals(departModel.getBy1())) {
                        childDepart.setSelected(false);
                    } else {
                        childDepart.setSelected(uncheck);
                    }
                } else {
                    childDepart.setSelected(uncheck);
                }

                setChildSelect(childDepart, uncheck);
            }
        }
    }

    /**
     * 设置门店状态
     *
     * @param curState
     */
    public void setCurState(int curState) {
        this.curState = curState;
    }

    /**
     * 选中后检查数据
     */
    public interface OnCheckListener {
        void checkData();
    }

    /**
     * The listener is only called from the click handler, after the subtree is updated, and only
     * when the clicked node is expanded.
     */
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
