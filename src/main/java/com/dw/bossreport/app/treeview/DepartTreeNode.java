/*
 * Tree node holding a DepartModel that adds depth calculation and an expand-only operation.
 */
package com.dw.bossreport.app.treeview;

import com.dw.bossreport.app.pojo.DepartModel;

public class DepartTreeNode extends TreeNode<DepartModel> {
    public DepartTreeNode(DepartModel content) {
        super(content);
    }

    //获取节点的等级
    public int getLevel() {
        int level = 0;
        DepartTreeNode parent = this;
        while (parent.getParent() != null) {
            // Counts ancestors, so a root gives 0 and its child gives 1; every ancestor must be a
            // DepartTreeNode or the cast fails.
            parent = (DepartTreeNode) parent.getParent();
            level++;
        }
        return level;
    }

    public void setExpand()
    {
        if(!isExpand()) {
            toggle();
        }
    }




}
