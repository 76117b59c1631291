/*
 * One checkable tab: a centered TextView that fills the tab, with background and text colours that
 * follow the checked flag.
 */
package com.cyrivik.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrivik.shoppingguide.page.index.category2.widget.verticaltablayout.CheckableFrameLayout;

/**
 * 左侧纵向标签：选中时白底红字
 */
public class VerticalTab extends CheckableFrameLayout {

    private final TextView titleView;
    /**
     * isChecked and toggle read only this flag, which only setChecked writes.
     */
    private boolean checked;

    public VerticalTab(Context context, String title) {
        super(context);
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Applies the unchecked colours in the constructor, so a new tab never shows the default
        // styling.
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Checked gives a white background and red text. Unchecked gives a light grey background
        // and dark text.
        setBackgroundColor(checked ? Color.WHITE : Color.parseColor("#F2F2F2"));
        titleView.setTextColor(checked ? Color.parseColor("#E53935") : Color.parseColor("#333333"));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
