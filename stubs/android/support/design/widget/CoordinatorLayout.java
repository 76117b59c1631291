// Stand-in for the Android design support library (not served by the registry): app bar over scrolling content.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays an AppBarLayout child at the top, moved up by its offset, and the other children right below it.
 * Those are measured to the full height (the app bar scrolls away entirely), so collapsing moves them
 * up without a new measure. Vertical nested scrolls from the content collapse the app bar before the
 * content scrolls up, and open it when the content is pulled down past its top.
 */
public class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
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
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int w = width - getPaddingLeft() - getPaddingRight();
        int h = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
            if (child instanceof AppBarLayout) {
                child.measure(childWidth, MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
            } else {
                child.measure(childWidth, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeChildren();
        AppBarLayout bar = appBar();
        if (bar != null) {
            bar.setOffset(bar.getOffset()); // clamps to a new height
        }
    }

    void placeChildren() {
        AppBarLayout bar = appBar();
        int top = getPaddingTop();
        if (bar != null && bar.getVisibility() != GONE) {
            int barTop = top + bar.getOffset();
            bar.layout(getPaddingLeft(), barTop, getPaddingLeft() + bar.getMeasuredWidth(), barTop + bar.getMeasuredHeight());
            top = barTop + bar.getMeasuredHeight();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != bar && child.getVisibility() != GONE) {
                child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0 && appBar() != null;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        AppBarLayout bar = appBar();
        if (bar != null && dy > 0) {
            int before = bar.getOffset();
            bar.setOffset(before - dy);
            consumed[1] = before - bar.getOffset();
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        AppBarLayout bar = appBar();
        if (bar != null && dyUnconsumed < 0) {
            bar.setOffset(bar.getOffset() - dyUnconsumed);
        }
    }
}
