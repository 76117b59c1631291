/*
 * Sort bar of three equally wide text items, where an item's index in LABELS is its sort value, so
 * tapping the third item reports 2. The tapped item turns red and the others grey. The listener,
 * if one is set, receives the value after the highlight changes.
 */
package com.cyrivik.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app488815.R;

/**
 * 商品列表排序栏：综合、销量、价格，标出选中的一项
 */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderChangedListener {
        void onOrderChanged(int sort);
    }

    private static final int[] LABELS = {R.string.order_default, R.string.order_sales, R.string.order_price};

    private OnOrderChangedListener listener;
    /**
     * Starts at 0. The constructor's setSort(0) only sets the highlight and never calls the
     * listener.
     */
    private int sort = 0;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LABELS.length; i++) {
            final int order = i;
            TextView item = new TextView(context);
            item.setText(LABELS[i]);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSort(order);
                    if (listener != null) {
                        listener.onOrderChanged(order);
                    }
                }
            });
            // A width of 0 with weight 1 splits the bar's width evenly among the three items.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setSort(0);
    }

    public void setOnOrderChangedListener(OnOrderChangedListener listener) {
        this.listener = listener;
    }

    public int getSort() {
        return sort;
    }

    private void setSort(int sort) {
        this.sort = sort;
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds only while the three label TextViews are the only children.
            TextView item = (TextView) getChildAt(i);
            item.setSelected(i == sort);
            item.setTextColor(i == sort ? Color.parseColor("#E53935") : Color.parseColor("#555555"));
        }
    }
}
