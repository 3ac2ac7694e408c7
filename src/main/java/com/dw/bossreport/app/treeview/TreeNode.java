package com.dw.bossreport.app.treeview;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the tree shown by TreeViewAdapter (after tellh's RecyclerTreeView, Apache-2.0), plus the
 * selection state and the leaf count (childNum) the department trees show.
 */
public class TreeNode<T extends LayoutItemType> {
    private T content;
    private TreeNode parent;
    private List<TreeNode> childList;
    private boolean isExpand;
    private boolean isSelected;
    private int childNum;

    public TreeNode(T content) {
        this.content = content;
        this.childList = new ArrayList<>();
    }

    public T getContent() {
        return content;
    }

    public List<TreeNode> getChildList() {
        return childList;
    }

    /**
     * Replaces the children; each new child gets this node as its parent.
     */
    public void setChildList(List<TreeNode> childList) {
        this.childList.clear();
        for (TreeNode treeNode : childList) {
            addChild(treeNode);
        }
    }

    public TreeNode addChild(TreeNode node) {
        childList.add(node);
        node.parent = this;
        return this;
    }

    public TreeNode getParent() {
        return parent;
    }

    public void setParent(TreeNode parent) {
        this.parent = parent;
    }

    public boolean isLeaf() {
        return childList == null || childList.isEmpty();
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * @return the new expand state
     */
    public boolean toggle() {
        isExpand = !isExpand;
        return isExpand;
    }

    public void expand() {
        isExpand = true;
    }

    public void collapse() {
        isExpand = false;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }
}
