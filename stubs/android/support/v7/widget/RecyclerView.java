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

/**
 * Creates and binds one holder for every adapter item (no recycling), rebuilt on the next measure after
 * setAdapter or notifyDataSetChanged. The layout manager measures and places the items; the list scrolls
 * along the manager's axis by touch drag (no fling), offering each step to a nested-scrolling parent first.
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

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
        int position = NO_POSITION;
        int viewType;
        int rowStart; // where the item's row begins along the axis, in content coordinates
        final Rect bounds = new Rect(); // the item view's rectangle, in content coordinates

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getItemViewType() {
            return viewType;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        /** True when items follow each other from top to bottom. */
        abstract boolean isVerticalLayout();

        /**
         * Measures the item views and sets each holder's bounds; crossAvailable is -1 when unbounded.
         * Returns {content length along the axis, content extent across it}.
         */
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
    private final Rect tmpRect = new Rect();
    private final int touchSlop;
    private Adapter adapter;
    private LayoutManager layout;
    private OnItemTouchListener activeTouchListener;
    private boolean dirty;
    private boolean dragging;
    private int contentLength;
    private int pendingPosition = NO_POSITION;
    private int scrollState = SCROLL_STATE_IDLE;
    private float downPos;
    private float downCross;
    private float lastPos;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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
        layout = layoutManager;
        if (layout != null) {
            layout.recyclerView = this;
        }
        markDirty();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    /** Accepted; every change is measured again anyway. */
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

    /** Scrolls so the item's row starts at the top (or left); applied after the next layout if one is due. */
    public void scrollToPosition(int position) {
        pendingPosition = position;
        if (dirty || isLayoutRequested()) {
            requestLayout();
        } else {
            applyPendingPosition();
        }
    }

    /** Same as scrollToPosition: the jump is not animated. */
    public void smoothScrollToPosition(int position) {
        scrollToPosition(position);
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder h : holders) {
            if (h.itemView == child) {
                return h.position;
            }
        }
        return NO_POSITION;
    }

    void markDirty() {
        dirty = true;
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        dirty = false;
        removeAllViewsInLayout();
        holders.clear();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder h = adapter.onCreateViewHolder(this, type);
            h.viewType = type;
            h.position = i;
            adapter.onBindViewHolder(h, i);
            LayoutParams lp = h.itemView.getLayoutParams();
            addViewInLayout(h.itemView, -1, lp == null ? generateDefaultLayoutParams() : lp, true);
            holders.add(h);
        }
    }

    /** Sums the decorations' offsets and the item's margins. */
    void getItemInsets(View child, Rect out) {
        out.setEmpty();
        for (ItemDecoration d : decorations) {
            tmpRect.setEmpty();
            d.getItemOffsets(tmpRect, child, this, state);
            out.left += tmpRect.left;
            out.top += tmpRect.top;
            out.right += tmpRect.right;
            out.bottom += tmpRect.bottom;
        }
        LayoutParams lp = child.getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            MarginLayoutParams m = (MarginLayoutParams) lp;
            out.left += m.leftMargin;
            out.top += m.topMargin;
            out.right += m.rightMargin;
            out.bottom += m.bottomMargin;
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

    private static int resolve(int spec, int wanted, boolean capAtMost) {
        int size = MeasureSpec.getSize(spec);
        switch (MeasureSpec.getMode(spec)) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return capAtMost ? Math.min(size, wanted) : wanted;
            default:
                return wanted;
        }
    }

    private boolean vertical() {
        return layout == null || layout.isVerticalLayout();
    }

    private boolean scrollsVertically() {
        return layout != null && layout.isVerticalLayout() && layout.canScrollVertically();
    }

    private boolean scrollsHorizontally() {
        return layout != null && !layout.isVerticalLayout() && layout.canScrollHorizontally();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layout == null) {
            setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
            return;
        }
        if (dirty) {
            rebuild();
        }
        boolean vertical = vertical();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossPad = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPad = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossAvailable = MeasureSpec.getMode(crossSpec) == MeasureSpec.UNSPECIFIED ? -1
                : Math.max(0, MeasureSpec.getSize(crossSpec) - crossPad);
        int[] content = layout.measureItems(holders, crossAvailable);
        contentLength = content[0];
        int cross = resolve(crossSpec, content[1] + crossPad, true);
        // a manager that cannot scroll along its axis takes its whole content length
        int main = resolve(mainSpec, content[0] + mainPad, scrollsVertically() || scrollsHorizontally());
        setMeasuredDimension(vertical ? cross : main, vertical ? main : cross);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout == null) {
            return;
        }
        for (ViewHolder h : holders) {
            h.itemView.layout(getPaddingLeft() + h.bounds.left, getPaddingTop() + h.bounds.top,
                    getPaddingLeft() + h.bounds.right, getPaddingTop() + h.bounds.bottom);
        }
        if (pendingPosition != NO_POSITION) {
            applyPendingPosition();
        } else {
            scrollAlongAxis(0); // clamps to the new content length
        }
    }

    private void applyPendingPosition() {
        int p = pendingPosition;
        pendingPosition = NO_POSITION;
        if (p >= 0 && p < holders.size()) {
            scrollAlongAxis(holders.get(p).rowStart - currentScroll());
        }
    }

    private int currentScroll() {
        return vertical() ? getScrollY() : getScrollX();
    }

    private int maxScroll() {
        if (!scrollsVertically() && !scrollsHorizontally()) {
            return 0;
        }
        int viewLength = vertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, contentLength - viewLength);
    }

    /** Scrolls by delta pixels along the axis, clamped; tells the scroll listeners; returns what was scrolled. */
    private int scrollAlongAxis(int delta) {
        int from = currentScroll();
        int to = Math.max(0, Math.min(maxScroll(), from + delta));
        if (to != from) {
            boolean vertical = vertical();
            scrollTo(vertical ? 0 : to, vertical ? to : 0);
            for (OnScrollListener l : new ArrayList<>(scrollListeners)) {
                l.onScrolled(this, vertical ? 0 : to - from, vertical ? to - from : 0);
            }
        }
        return to - from;
    }

    /** The first (or last) item whose view overlaps the visible area, or NO_POSITION. */
    int findVisibleItem(boolean first) {
        boolean vertical = vertical();
        int start = currentScroll();
        int end = start + (vertical ? getHeight() : getWidth());
        for (int k = 0; k < holders.size(); k++) {
            ViewHolder h = holders.get(first ? k : holders.size() - 1 - k);
            View v = h.itemView;
            if ((vertical ? v.getBottom() : v.getRight()) > start && (vertical ? v.getTop() : v.getLeft()) < end) {
                return h.position;
            }
        }
        return NO_POSITION;
    }

    @Override
    public int computeVerticalScrollOffset() {
        return scrollsVertically() ? getScrollY() : 0;
    }

    @Override
    public int computeVerticalScrollRange() {
        return scrollsVertically() ? contentLength + getPaddingTop() + getPaddingBottom() : getHeight();
    }

    @Override
    public int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return scrollsHorizontally() ? getScrollX() : 0;
    }

    @Override
    public int computeHorizontalScrollRange() {
        return scrollsHorizontally() ? contentLength + getPaddingLeft() + getPaddingRight() : getWidth();
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return getWidth();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private float along(MotionEvent e) {
        return vertical() ? e.getRawY() : e.getRawX();
    }

    private float across(MotionEvent e) {
        return vertical() ? e.getRawX() : e.getRawY();
    }

    private void setScrollState(int newState) {
        if (scrollState != newState) {
            scrollState = newState;
            for (OnScrollListener l : new ArrayList<>(scrollListeners)) {
                l.onScrollStateChanged(this, newState);
            }
        }
    }

    private boolean offerToTouchListeners(MotionEvent e) {
        for (OnItemTouchListener l : new ArrayList<>(touchListeners)) {
            if (l.onInterceptTouchEvent(this, e)) {
                activeTouchListener = l;
                return true;
            }
        }
        return false;
    }

    private void touchDown(MotionEvent e) {
        downPos = along(e);
        downCross = across(e);
        lastPos = downPos;
        dragging = false;
        startNestedScroll(vertical() ? SCROLL_AXIS_VERTICAL : SCROLL_AXIS_HORIZONTAL);
    }

    private void startDragIfPastSlop(MotionEvent e) {
        float moved = Math.abs(along(e) - downPos);
        if (moved > touchSlop && moved > Math.abs(across(e) - downCross)) {
            dragging = true;
            lastPos = along(e);
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            setScrollState(SCROLL_STATE_DRAGGING);
        }
    }

    private void touchEnd() {
        dragging = false;
        stopNestedScroll();
        setScrollState(SCROLL_STATE_IDLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activeTouchListener = null;
        }
        if (offerToTouchListeners(e)) {
            return true;
        }
        if (!scrollsVertically() && !scrollsHorizontally()) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(e);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPastSlop(e);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchEnd();
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (activeTouchListener != null) {
            activeTouchListener.onTouchEvent(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                activeTouchListener = null;
            }
            return true;
        }
        if (offerToTouchListeners(e)) {
            return true;
        }
        if (!scrollsVertically() && !scrollsHorizontally()) {
            return false;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchDown(e);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPastSlop(e);
                }
                if (dragging) {
                    int delta = (int) (lastPos - along(e));
                    lastPos -= delta;
                    boolean vertical = vertical();
                    int[] consumed = new int[2];
                    if (dispatchNestedPreScroll(vertical ? 0 : delta, vertical ? delta : 0, consumed, null)) {
                        delta -= vertical ? consumed[1] : consumed[0];
                    }
                    int done = scrollAlongAxis(delta);
                    dispatchNestedScroll(vertical ? 0 : done, vertical ? done : 0,
                            vertical ? 0 : delta - done, vertical ? delta - done : 0, null);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchEnd();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        for (OnItemTouchListener l : touchListeners) {
            l.onRequestDisallowInterceptTouchEvent(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
