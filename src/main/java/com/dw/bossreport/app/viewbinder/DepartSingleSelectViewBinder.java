/*
 * Binds department tree nodes to rows of a tree list, showing each node's name, its expand arrow
 * and an indent for its depth, with the checkbox image kept hidden. The tree framework gets the
 * row layout from getLayoutId, wraps each row with provideViewHolder, and then calls bindView for
 * each visible node. bindView reads only the node and the curState field, which setCurState sets,
 * so a new state shows up when rows are next bound. Under Constants.USE_SHOP, rows whose model
 * returns "1" from getBy1() are collapsed out of view.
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

public class DepartSingleSelectViewBinder extends TreeViewBinder<DepartSingleSelectViewBinder.DepartHolder> {
    private Context context;
    /**
     * Starts as Constants.ALL_SHOP, under which bindView shows every row. Only Constants.USE_SHOP
     * applies the By1 check.
     */
    private int curState = Constants.ALL_SHOP;
    private OnCheckListener listener;

    public DepartSingleSelectViewBinder(Context context) {
        this.context = context;
    }

    /**
     * Looks up the row's child views once for each inflated row. The selector is set to GONE here,
     * so this binder never shows a checkbox even though bindView still sets its image.
     */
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
            mNodeSelector.setVisibility(View.GONE);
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

        // Expanded parents turn the arrow 180 degrees and collapsed ones reset it to 0, so a
        // recycled row never keeps a stale rotation.
        int rotateDegree = node.isExpand() ? 180 : 0;
        holder.ivArrow.setRotation(rotateDegree);
        final DepartModel departModel = departNode.getContent();
        final String bmmc = departModel.getBmmc();

        // Leaves hide the arrow with INVISIBLE, which keeps its space in the layout. Parents get a
        // different color and a child count, so a node named "A" with 3 children shows "A(3)".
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
        // Left padding grows with depth: level times the dp10 offset, so a level-2 node gets twice
        // that offset. Right padding is a fixed dp15, and top and bottom are 3 pixels.
        holder.mRelItem.setPadding(level * context.getResources().getDimensionPixelOffset(R.dimen.dp10), 3, context.getResources().getDimensionPixelOffset(R.dimen.dp15), 3);

        // Each branch sets visibility explicitly because rows are recycled. Without that, a row
        // hidden for one node would stay hidden for the next node bound to it.
        if (curState == Constants.USE_SHOP) {
            if ("1".equals(departModel.getBy1())) {
                holder.mRelItem.setVisibility(View.GONE);
            } else {
                holder.mRelItem.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mRelItem.setVisibility(View.VISIBLE);
        }

        if (App.isDebug())
            Log.e(bmmc, departNode.isSelected() + "");

        holder.mNodeSelector.setTag(position);

        // The image follows the node's stored selection even though this binder keeps the selector
        // hidden.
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
        // Recursively sets the given value on every descendant, depth first, with no By1 check.
        // When ListUtil.isNull reports the child list, the node counts as having no descendants
        // and the recursion stops.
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
