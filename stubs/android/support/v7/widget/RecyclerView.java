// Stand-in for the Android support library (not served by the registry): a scrolling list of adapter items.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** One bound holder per item (no recycling). A vertical list scrolls by drag, a horizontal one by scrollToPosition. */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<RecyclerView> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : observers) {
                rv.markDirty();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int rowStart;
        final Rect bounds = new Rect();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public boolean canScrollVertically() {
            return false;
        }

        abstract boolean isVerticalLayout();

        /** Sets the items' bounds; returns {length along the axis, extent across}. */
        abstract int[] measureItems(List<ViewHolder> holders, int crossAvailable);
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final State state = new State();
    private final int touchSlop;
    private Adapter adapter;
    private LayoutManager layoutManager;
    private OnItemTouchListener touchTarget;
    private boolean dirty;
    private boolean dragging;
    private int contentLength;
    private int pendingPosition = NO_POSITION;
    private String shownItems = "";
    private int scrollState = SCROLL_STATE_IDLE;
    private float downX;
    private float downY;
    private float lastY;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setNestedScrollingEnabled(true);
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.observers.remove(this);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.observers.add(this);
        }
        markDirty();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        markDirty();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The flag is ignored here; the real RecyclerView keeps it and, when it is set, can skip
     * requesting a new layout of itself when only the adapter's contents change.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decor) {
        decorations.add(decor);
        requestLayout();
    }

    public void removeItemDecoration(ItemDecoration decor) {
        decorations.remove(decor);
        requestLayout();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Scrolls the item's row to the start in the next layout. */
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    public int getScrollState() {
        return scrollState;
    }

    void markDirty() {
        dirty = true;
        requestLayout();
    }

    void getItemInsets(View child, Rect out) {
        out.setEmpty();
        Rect r = new Rect();
        for (ItemDecoration d : decorations) {
            d.getItemOffsets(r, child, this, state);
            out.set(out.left + r.left, out.top + r.top, out.right + r.right, out.bottom + r.bottom);
        }
        if (child.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams m = (MarginLayoutParams) child.getLayoutParams();
            out.set(out.left + m.leftMargin, out.top + m.topMargin, out.right + m.rightMargin, out.bottom + m.bottomMargin);
        }
    }

    /** A child measure spec; available is -1 when unbounded. */
    static int childSpec(int available, int lpSize) {
        if (lpSize >= 0) {
            return MeasureSpec.makeMeasureSpec(lpSize, MeasureSpec.EXACTLY);
        }
        if (available < 0) {
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        return MeasureSpec.makeMeasureSpec(available,
                lpSize == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    private boolean vertical() {
        return layoutManager == null || layoutManager.isVerticalLayout();
    }

    private boolean scrolls() {
        return layoutManager != null && (!layoutManager.isVerticalLayout() || layoutManager.canScrollVertically());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layoutManager == null) {
            setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
            return;
        }
        if (dirty) {
            dirty = false;
            removeAllViewsInLayout();
            holders.clear();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                ViewHolder h = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
                adapter.onBindViewHolder(h, i);
                LayoutParams lp = h.itemView.getLayoutParams();
                addViewInLayout(h.itemView, -1, lp == null ? generateDefaultLayoutParams() : lp, true);
                holders.add(h);
            }
        }
        boolean vertical = vertical();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossPad = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPad = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossAvailable = MeasureSpec.getMode(crossSpec) == MeasureSpec.UNSPECIFIED ? -1
                : Math.max(0, MeasureSpec.getSize(crossSpec) - crossPad);
        int[] content = layoutManager.measureItems(holders, crossAvailable);
        contentLength = content[0];
        int cross = resolveSize(content[1] + crossPad, crossSpec);
        // a list that cannot scroll takes its whole content length
        int main = scrolls() ? resolveSize(content[0] + mainPad, mainSpec)
                : MeasureSpec.getMode(mainSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(mainSpec) : content[0] + mainPad;
        setMeasuredDimension(vertical ? cross : main, vertical ? main : cross);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (ViewHolder h : holders) {
            h.itemView.layout(getPaddingLeft() + h.bounds.left, getPaddingTop() + h.bounds.top,
                    getPaddingLeft() + h.bounds.right, getPaddingTop() + h.bounds.bottom);
        }
        scrollToPending();
        // as the real list does: a layout that changed the first or last visible item tells the scroll listeners
        String shown = findVisibleItem(true) + "-" + findVisibleItem(false);
        if (!shown.equals(shownItems)) {
            shownItems = shown;
            for (OnScrollListener listener : scrollListeners) {
                listener.onScrolled(this, 0, 0);
            }
        }
    }

    private void scrollToPending() {
        int p = pendingPosition;
        pendingPosition = NO_POSITION;
        int to = p >= 0 && p < holders.size() ? holders.get(p).rowStart : currentScroll();
        scrollAlongAxis(to - currentScroll());
    }

    private int currentScroll() {
        return vertical() ? getScrollY() : getScrollX();
    }

    /** Scrolls by delta along the axis, clamped; returns what was scrolled. */
    private int scrollAlongAxis(int delta) {
        boolean vertical = vertical();
        int viewLength = vertical ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        int max = scrolls() ? Math.max(0, contentLength - viewLength) : 0;
        int from = currentScroll();
        int to = Math.max(0, Math.min(max, from + delta));
        if (to != from) {
            scrollTo(vertical ? 0 : to, vertical ? to : 0);
            for (OnScrollListener l : scrollListeners) {
                l.onScrolled(this, vertical ? 0 : to - from, vertical ? to - from : 0);
            }
        }
        return to - from;
    }

    int findVisibleItem(boolean first) {
        boolean vertical = vertical();
        int start = currentScroll();
        int end = start + (vertical ? getHeight() : getWidth());
        for (int k = 0; k < holders.size(); k++) {
            int i = first ? k : holders.size() - 1 - k;
            View v = holders.get(i).itemView;
            if ((vertical ? v.getBottom() : v.getRight()) > start && (vertical ? v.getTop() : v.getLeft()) < end) {
                return i;
            }
        }
        return NO_POSITION;
    }

    @Override
    public int computeVerticalScrollRange() {
        return vertical() && scrolls() ? contentLength + getPaddingTop() + getPaddingBottom() : getHeight();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // This gives a plain MarginLayoutParams, unlike the real RecyclerView, which asks its
        // layout manager and gives a RecyclerView.LayoutParams, a MarginLayoutParams subclass that
        // also links the child view to its holder.
        return new MarginLayoutParams(getContext(), attrs);
    }

    private void setScrollState(int newState) {
        if (scrollState != newState) {
            scrollState = newState;
            for (OnScrollListener l : scrollListeners) {
                l.onScrollStateChanged(this, newState);
            }
        }
    }

    private boolean drag(MotionEvent e) {
        float y = e.getRawY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getRawX();
                downY = y;
                dragging = false;
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    int delta = (int) (lastY - y);
                    lastY -= delta;
                    int[] consumed = new int[2];
                    if (dispatchNestedPreScroll(0, delta, consumed, null)) {
                        delta -= consumed[1];
                    }
                    int done = scrollAlongAxis(delta);
                    dispatchNestedScroll(0, done, 0, delta - done, null);
                } else if (Math.abs(y - downY) > touchSlop && Math.abs(y - downY) > Math.abs(e.getRawX() - downX)) {
                    dragging = true;
                    lastY = y;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            // Release goes straight back to idle with no fling, unlike the real RecyclerView,
            // which flings after a fast release and reports SCROLL_STATE_SETTLING until the fling
            // ends.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                stopNestedScroll();
                setScrollState(SCROLL_STATE_IDLE);
                break;
            default:
                break;
        }
        return dragging;
    }

    private boolean canDrag() {
        return vertical() && scrolls();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        for (OnItemTouchListener l : touchListeners) {
            if (l.onInterceptTouchEvent(this, e)) {
                touchTarget = l;
                return true;
            }
        }
        return canDrag() && drag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (touchTarget != null) {
            touchTarget.onTouchEvent(this, e);
            if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                touchTarget = null;
            }
            return true;
        }
        if (canDrag()) {
            drag(e);
        }
        return canDrag();
    }

}
