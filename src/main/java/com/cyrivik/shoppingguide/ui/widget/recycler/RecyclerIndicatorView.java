/*
 * RecyclerView that sets a left-to-right horizontal LinearLayoutManager in its constructor, so
 * layouts need no manager. A later setLayoutManager call would replace it.
 */
package com.cyrivik.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 横向的场次指示器列表
 */
public class RecyclerIndicatorView extends RecyclerView {

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
