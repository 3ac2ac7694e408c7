package com.dw.bossreport.app.treeview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tree of TreeNodes as a flat list (after tellh's RecyclerTreeView, Apache-2.0): a node is
 * listed, and its children follow it while it is expanded. The view type is the layout id of the
 * node's content, bound by the TreeViewBinder with that layout. A click on a node goes to the
 * listener first; unless the listener consumes it, a node with children is expanded or collapsed.
 */
public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<? extends TreeViewBinder> viewBinders;
    private final List<TreeNode> displayNodes = new ArrayList<>();
    private OnTreeNodeListener onTreeNodeListener;

    public TreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> viewBinders) {
        this.viewBinders = viewBinders;
        if (nodes != null) {
            findDisplayNodes(nodes);
        }
    }

    /**
     * Adds the nodes, and the children of every expanded one, in display order.
     */
    private void findDisplayNodes(List<TreeNode> nodes) {
        for (TreeNode node : nodes) {
            displayNodes.add(node);
            if (!node.isLeaf() && node.isExpand()) {
                findDisplayNodes(node.getChildList());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return displayNodes.get(position).getContent().getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return getBinder(viewType).provideViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TreeNode node = displayNodes.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                TreeNode selectedNode = displayNodes.get(pos);
                if (onTreeNodeListener != null && onTreeNodeListener.onClick(selectedNode, holder)) {
                    return;
                }
                if (selectedNode.isLeaf()) {
                    return;
                }
                int positionStart = pos + 1;
                if (!selectedNode.isExpand()) {
                    notifyItemRangeInserted(positionStart, addChildNodes(selectedNode, positionStart));
                } else {
                    notifyItemRangeRemoved(positionStart, removeChildNodes(selectedNode));
                }
            }
        });
        getBinder(getItemViewType(position)).bindView(holder, position, node);
    }

    private TreeViewBinder getBinder(int layoutId) {
        for (TreeViewBinder viewBinder : viewBinders) {
            if (viewBinder.getLayoutId() == layoutId) {
                return viewBinder;
            }
        }
        return viewBinders.get(0);
    }

    /**
     * Expands pNode and lists its children (and theirs, where expanded) from startIndex.
     *
     * @return the number of nodes added
     */
    private int addChildNodes(TreeNode pNode, int startIndex) {
        List<TreeNode> childList = pNode.getChildList();
        int addChildCount = 0;
        for (TreeNode treeNode : childList) {
            displayNodes.add(startIndex + addChildCount++, treeNode);
            if (treeNode.isExpand()) {
                addChildCount += addChildNodes(treeNode, startIndex + addChildCount);
            }
        }
        if (!pNode.isExpand()) {
            pNode.toggle();
        }
        return addChildCount;
    }

    /**
     * Collapses pNode and removes all its listed descendants; expanded children keep their state.
     *
     * @return the number of nodes removed
     */
    private int removeChildNodes(TreeNode pNode) {
        int removeChildCount = removeDescendants(pNode);
        pNode.collapse();
        return removeChildCount;
    }

    private int removeDescendants(TreeNode pNode) {
        if (pNode.isLeaf()) {
            return 0;
        }
        List<TreeNode> childList = pNode.getChildList();
        int removeChildCount = childList.size();
        displayNodes.removeAll(childList);
        for (TreeNode child : childList) {
            if (child.isExpand()) {
                removeChildCount += removeDescendants(child);
            }
        }
        return removeChildCount;
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }

    /**
     * Shows the given tree again from its current expand states.
     */
    public void refresh(List<TreeNode> treeNodes) {
        displayNodes.clear();
        findDisplayNodes(treeNodes);
        notifyDataSetChanged();
    }

    public void setOnTreeNodeListener(OnTreeNodeListener onTreeNodeListener) {
        this.onTreeNodeListener = onTreeNodeListener;
    }

    public interface OnTreeNodeListener {
        /**
         * Called on a click on a node.
         *
         * @return true if the click is consumed, so the node is not expanded or collapsed
         */
        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);

        /**
         * @param isExpand the expand state the node gets
         */
        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }
}
