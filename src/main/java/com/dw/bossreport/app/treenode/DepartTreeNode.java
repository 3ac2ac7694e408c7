/*
 * Tree-view node holding a DepartModel, with a selected flag, a depth found by walking parent
 * links, and an expand call that only opens.
 */
package com.dw.bossreport.app.treenode;

import android.support.annotation.NonNull;

import com.dw.bossreport.app.pojo.DepartModel;

import tellh.com.recyclertreeview_lib.TreeNode;

public class DepartTreeNode extends TreeNode<DepartModel> {

    private boolean mSelected;

    public DepartTreeNode(@NonNull DepartModel data) {
        super(data);
    }

    public int getLevel() {
        DepartTreeNode parent = this;
        int level = 0;
        // A root gives 0 and its grandchild gives 2; every ancestor must be a DepartTreeNode or
        // the cast throws.
        while (parent.getParent() != null) {
            level++;
            parent = (DepartTreeNode) parent.getParent();
        }
        return level;
    }

    public void setExpand() {
        // toggle would collapse an already open node, so it runs only while the node is closed.
        if (!isExpand()){
            toggle();
        }
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public boolean isSelected() {
        return mSelected;
    }
}
