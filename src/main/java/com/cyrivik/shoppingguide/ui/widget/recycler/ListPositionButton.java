/*
 * Drives a floating position box for a RecyclerView. While the list moves, the box shows the last
 * visible item number over the item count. Once scrolling stops it switches to a to-top control,
 * which jumps back to item 0 and hides the box. The box is hidden whenever the list is at its top
 * or has no adapter.
 */
package com.cyrivik.shoppingguide.ui.widget.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * 列表上的悬浮按钮（x1）：滚动时显示“当前位置/总数”（o_：a2p/a2q），停下后显示“回到顶部”（oa）
 */
public class ListPositionButton {

    private final RecyclerView list;
    private final View box;
    private final View numLayout;
    private final TextView tvCurrent;
    private final TextView tvTotal;
    private final View toTopLayout;

    public ListPositionButton(RecyclerView list, View box, View numLayout, TextView tvCurrent, TextView tvTotal, View toTopLayout) {
        this.list = list;
        this.box = box;
        this.numLayout = numLayout;
        this.tvCurrent = tvCurrent;
        this.tvTotal = tvTotal;
        this.toTopLayout = toTopLayout;
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Throws ClassCastException unless the list uses LinearLayoutManager or a subclass
                // of it, such as GridLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                setPosition(layoutManager.findLastVisibleItemPosition());
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // This only swaps the two inner layouts; whether the box itself is visible is left
                // to setPosition.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    numLayout.setVisibility(View.GONE);
                    toTopLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    // position 是最后一个可见项的下标；列表在顶部时不显示
    public void setPosition(int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // canScrollVertically(-1) is false when nothing lies above the first visible item, which
        // means the list is at its top.
        if (adapter == null || !list.canScrollVertically(-1)) {
            box.setVisibility(View.GONE);
            return;
        }
        boolean idle = list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE;
        box.setVisibility(View.VISIBLE);
        numLayout.setVisibility(idle ? View.GONE : View.VISIBLE);
        toTopLayout.setVisibility(idle ? View.VISIBLE : View.GONE);
        // 几个列表共用一个按钮：“回到顶部”滚动最后显示按钮的列表
        toTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.scrollToPosition(0);
                box.setVisibility(View.GONE);
            }
        });
        // The index is 0-based, so a last visible index of 19 in a 50-item adapter shows 20 and
        // 50.
        tvCurrent.setText(String.valueOf(position + 1));
        tvTotal.setText(String.valueOf(adapter.getItemCount()));
    }
}
