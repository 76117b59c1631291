// Stand-in for the Android design support library (not served by the registry): an app bar that collapses by scrolling.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** A vertical LinearLayout whose whole height scrolls away: its top margin runs from 0 (open) to -getHeight(). */
public class AppBarLayout extends LinearLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    int offset;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    /** Tells the listeners where it stands each time it is laid out. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (OnOffsetChangedListener listener : listeners) {
            listener.onOffsetChanged(this, offset);
        }
    }

    /** Moves at once; animate is accepted but not animated. */
    public void setExpanded(boolean expanded, boolean animate) {
        setOffset(expanded ? 0 : -getHeight());
    }

    void setOffset(int newOffset) {
        newOffset = Math.max(-getHeight(), Math.min(0, newOffset));
        if (newOffset != offset) {
            offset = newOffset;
            ((MarginLayoutParams) getLayoutParams()).topMargin = offset;
            requestLayout();
            for (OnOffsetChangedListener listener : listeners) {
                listener.onOffsetChanged(this, offset);
            }
        }
    }
}
