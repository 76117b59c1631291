// Stand-in for the Android design support library (not served by the registry): app bar over scrolling content.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** Vertical nested scrolls collapse the AppBarLayout child before the content scrolls, and reopen it after. */
public class CoordinatorLayout extends LinearLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children stack one under another, while the library's layout overlaps them unless
        // behaviours place them.
        setOrientation(VERTICAL);
    }

    private AppBarLayout appBar() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AppBarLayout) {
                return (AppBarLayout) getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0 && appBar() != null;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        AppBarLayout bar = appBar();
        if (dy > 0) {
            int before = bar.offset;
            bar.setOffset(before - dy);
            consumed[1] = before - bar.offset;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dyUnconsumed < 0) {
            appBar().setOffset(appBar().offset - dyUnconsumed);
        }
    }
}
