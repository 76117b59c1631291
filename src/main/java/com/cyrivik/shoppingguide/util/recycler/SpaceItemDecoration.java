/*
 * Item spacing for RecyclerViews, chosen by type: a gap on the right, a gap at the bottom, or half
 * the space on every side. The space is converted from dp once, in the constructor.
 */
package com.cyrivik.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyrivik.shoppingguide.util.common.DimenUtil;

/**
 * 列表间距：type 10010 横向列表，10018 纵向列表，其余为两列网格
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int space) {
        this.type = type;
        this.space = DimenUtil.dpToPx(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == 10010) {
            outRect.set(0, 0, space, 0);
        } else if (type == 10018) {
            outRect.set(0, 0, 0, space);
        } else {
            // The halves add up between neighbours: 8dp at density 2 is 16px, so 8px per side
            // gives 16px between items and 8px at the outer edges.
            outRect.set(space / 2, space / 2, space / 2, space / 2);
        }
    }
}
