// Stand-in for the Android design support library (not served by the registry): an app bar that collapses by scrolling.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical LinearLayout whose whole height scrolls away: the offset runs from 0 (open) down to
 * -getTotalScrollRange() (collapsed). The CoordinatorLayout parent places it by the offset.
 */
public class AppBarLayout extends LinearLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private int offset;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.remove(listener);
    }

    public final int getTotalScrollRange() {
        return getHeight();
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, true);
    }

    /** Moves at once; animate is accepted but not animated. */
    public void setExpanded(boolean expanded, boolean animate) {
        setOffset(expanded ? 0 : -getTotalScrollRange());
    }

    int getOffset() {
        return offset;
    }

    /** Clamps and stores the offset, has the parent place it, and tells the listeners when it changed. */
    void setOffset(int newOffset) {
        newOffset = Math.max(-getTotalScrollRange(), Math.min(0, newOffset));
        if (newOffset == offset) {
            return;
        }
        offset = newOffset;
        if (getParent() instanceof CoordinatorLayout) {
            ((CoordinatorLayout) getParent()).placeChildren();
        }
        for (OnOffsetChangedListener l : new ArrayList<>(listeners)) {
            l.onOffsetChanged(this, offset);
        }
    }
}
