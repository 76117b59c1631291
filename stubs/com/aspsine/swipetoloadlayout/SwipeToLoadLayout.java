// Stand-in for SwipeToLoadLayout (not served by the registry): pull the content down to refresh.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/** Pulled down 64dp while the content is at its top, it refreshes. No header. A touch listener sees all events first. */
public class SwipeToLoadLayout extends FrameLayout {
    private final int touchSlop;
    private final int refreshDistance;
    private OnRefreshListener refreshListener;
    private OnTouchListener touchListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private boolean dragging;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setRefreshing(boolean refresh) {
        if (refresh != refreshing) {
            refreshing = refresh;
            if (refresh && refreshListener != null) {
                refreshListener.onRefresh();
            }
        }
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        touchListener = l;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return touchListener != null && touchListener.onTouch(this, ev) || super.dispatchTouchEvent(ev);
    }

    private boolean pull(MotionEvent ev) {
        View target = getChildAt(0);
        float pulled = ev.getRawY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // The content follows the finger one to one and later jumps straight back to
                    // the top, unlike the real SwipeToLoadLayout, which damps the pull by a drag
                    // ratio and scrolls the content back smoothly.
                    target.offsetTopAndBottom(Math.max(0, (int) pulled) - (target.getTop() - getPaddingTop()));
                } else if (pulled > touchSlop && refreshEnabled && !refreshing && !target.canScrollVertically(-1)) {
                    dragging = true;
                    downY = ev.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = dragging && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && target.getTop() - getPaddingTop() >= refreshDistance;
                dragging = false;
                target.offsetTopAndBottom(getPaddingTop() - target.getTop());
                if (release) {
                    setRefreshing(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        pull(ev);
        return true;
    }
}
