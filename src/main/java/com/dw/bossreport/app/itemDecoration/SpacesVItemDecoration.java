/*
 * Adds a vertical gap between RecyclerView items: each item except the one at adapter position 0
 * gets `space` pixels of top offset, and every other side gets 0. For example, with space 10 and
 * three items, the second and third items each sit 10 px below the item above them.
 */
package com.dw.bossreport.app.itemDecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesVItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesVItemDecoration(int space) {
        this.space = space;
    }

    /**
     * The top offset is left as it is for position 0, so the first item gets no gap above it.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.left=0;
        outRect.right=0;
        outRect.bottom = 0;

        // 除第一个以外的格子都设一个顶部的间距
        if(parent.getChildPosition(view)!=0) {
            outRect.top = space;
        }

    }
}
