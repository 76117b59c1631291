// Stand-in for the Android support library (not served by the registry): a pager showing one adapter page at a time.
package android.support.v4.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Pages are laid out side by side (page i at i * (size + page margin)) and the pager scrolls to the current
 * one. Page changes are immediate (no settle animation); a drag past a third of the page or a fling moves
 * one page. Subclasses return true from isVertical() to page along the vertical axis.
 */
public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    private static class ItemInfo {
        final Object object;
        int position;

        ItemInfo(Object object, int position) {
            this.object = object;
            this.position = position;
        }
    }

    private final List<ItemInfo> items = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private OnPageChangeListener listener;
    private PagerAdapter adapter;
    private PageTransformer transformer;
    private Drawable marginDrawable;
    private int pageMargin;
    private int curItem;
    private int offscreenLimit = 1;
    private int scrollState = SCROLL_STATE_IDLE;
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private boolean dragging;
    private float downPos;
    private float downCross;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minFlingVelocity = (int) (400 * context.getResources().getDisplayMetrics().density);
    }

    /** The paging axis; false is horizontal. */
    protected boolean isVertical() {
        return false;
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.pager = null;
            adapter.startUpdate(this);
            for (ItemInfo ii : items) {
                adapter.destroyItem(this, ii.position, ii.object);
            }
            adapter.finishUpdate(this);
            items.clear();
        }
        adapter = newAdapter;
        curItem = 0;
        if (adapter != null) {
            adapter.pager = this;
            populate();
        }
        scrollToPage();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** Switches at once; smoothScroll is accepted but not animated. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != curItem;
        curItem = item;
        populate();
        scrollToPage();
        if (changed) {
            for (OnPageChangeListener l : allListeners()) {
                l.onPageSelected(item);
            }
        }
        for (OnPageChangeListener l : allListeners()) {
            l.onPageScrolled(item, 0f, 0);
        }
    }

    public int getCurrentItem() {
        return curItem;
    }

    public void setOnPageChangeListener(OnPageChangeListener l) {
        listener = l;
    }

    public void addOnPageChangeListener(OnPageChangeListener l) {
        listeners.add(l);
    }

    public void setOffscreenPageLimit(int limit) {
        limit = Math.max(1, limit);
        if (limit != offscreenLimit) {
            offscreenLimit = limit;
            populate();
        }
    }

    public void setPageMargin(int marginPixels) {
        pageMargin = marginPixels;
        requestLayout();
    }

    public void setPageMarginDrawable(Drawable d) {
        marginDrawable = d;
        invalidate();
    }

    /** The drawing order flag is accepted and ignored. */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer pageTransformer) {
        transformer = pageTransformer;
        requestLayout();
    }

    private List<OnPageChangeListener> allListeners() {
        List<OnPageChangeListener> all = new ArrayList<>(listeners);
        if (listener != null) {
            all.add(0, listener);
        }
        return all;
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : items) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : items) {
            if (adapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    /** Keeps the current page and its neighbours within the offscreen limit instantiated. */
    void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        int first = Math.max(0, curItem - offscreenLimit);
        int last = Math.min(count - 1, curItem + offscreenLimit);
        adapter.startUpdate(this);
        for (Iterator<ItemInfo> it = items.iterator(); it.hasNext(); ) {
            ItemInfo ii = it.next();
            if (ii.position < first || ii.position > last) {
                adapter.destroyItem(this, ii.position, ii.object);
                it.remove();
            }
        }
        for (int p = first; p <= last; p++) {
            if (infoForPosition(p) == null) {
                items.add(new ItemInfo(adapter.instantiateItem(this, p), p));
            }
        }
        ItemInfo cur = infoForPosition(curItem);
        adapter.setPrimaryItem(this, curItem, cur == null ? null : cur.object);
        adapter.finishUpdate(this);
        requestLayout();
    }

    void dataSetChanged() {
        adapter.startUpdate(this);
        for (Iterator<ItemInfo> it = items.iterator(); it.hasNext(); ) {
            ItemInfo ii = it.next();
            int newPos = adapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_NONE) {
                adapter.destroyItem(this, ii.position, ii.object);
                it.remove();
            } else if (newPos != PagerAdapter.POSITION_UNCHANGED) {
                ii.position = newPos;
            }
        }
        curItem = Math.max(0, Math.min(curItem, adapter.getCount() - 1));
        populate();
        scrollToPage();
    }

    private int pageSize() {
        return isVertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageSpan() {
        return pageSize() + pageMargin;
    }

    private void scrollToOffset(int offset) {
        if (isVertical()) {
            scrollTo(0, offset);
        } else {
            scrollTo(offset, 0);
        }
    }

    private void scrollToPage() {
        scrollToOffset(curItem * pageSpan());
        transformPages();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo ii = adapter == null ? null : infoForChild(child);
            if (ii == null || child.getVisibility() == GONE) {
                continue;
            }
            int offset = ii.position * pageSpan();
            int left = getPaddingLeft() + (isVertical() ? 0 : offset);
            int top = getPaddingTop() + (isVertical() ? offset : 0);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        if (!dragging) {
            scrollToPage();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        transformPages();
    }

    /** Gives the transformer each page's position relative to the shown one (0 current, -1 before, 1 after). */
    private void transformPages() {
        int size = pageSize();
        if (transformer == null || adapter == null || size <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && infoForChild(child) != null) {
                int start = isVertical() ? child.getTop() - getPaddingTop() - getScrollY()
                        : child.getLeft() - getPaddingLeft() - getScrollX();
                transformer.transformPage(child, start / (float) size);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (marginDrawable == null || pageMargin <= 0 || adapter == null) {
            return;
        }
        for (ItemInfo ii : items) {
            if (ii.position < adapter.getCount() - 1) {
                int start = ii.position * pageSpan() + pageSize();
                if (isVertical()) {
                    marginDrawable.setBounds(0, getPaddingTop() + start, getWidth(), getPaddingTop() + start + pageMargin);
                } else {
                    marginDrawable.setBounds(getPaddingLeft() + start, 0, getPaddingLeft() + start + pageMargin, getHeight());
                }
                marginDrawable.draw(canvas);
            }
        }
    }

    private float along(MotionEvent e) {
        return isVertical() ? e.getRawY() : e.getRawX();
    }

    private float across(MotionEvent e) {
        return isVertical() ? e.getRawX() : e.getRawY();
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            for (OnPageChangeListener l : allListeners()) {
                l.onPageScrollStateChanged(state);
            }
        }
    }

    private void startDragIfPastSlop(MotionEvent e) {
        float moved = Math.abs(along(e) - downPos);
        if (moved > touchSlop && moved > Math.abs(across(e) - downCross)) {
            dragging = true;
            downPos = along(e);
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            setScrollState(SCROLL_STATE_DRAGGING);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPos = along(e);
                downCross = across(e);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPastSlop(e);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPos = along(e);
                downCross = across(e);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPastSlop(e);
                }
                if (dragging) {
                    int span = pageSpan();
                    int max = (adapter.getCount() - 1) * span;
                    int offset = Math.max(0, Math.min(max, curItem * span + (int) (downPos - along(e))));
                    scrollToOffset(offset);
                    for (OnPageChangeListener l : allListeners()) {
                        l.onPageScrolled(offset / span, (offset % span) / (float) span, offset % span);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target = curItem;
                if (dragging && e.getActionMasked() == MotionEvent.ACTION_UP) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = isVertical() ? velocityTracker.getYVelocity() : velocityTracker.getXVelocity();
                    float moved = downPos - along(e);
                    if (Math.abs(velocity) > minFlingVelocity) {
                        target += velocity < 0 ? 1 : -1;
                    } else if (Math.abs(moved) > pageSize() / 3f) {
                        target += moved > 0 ? 1 : -1;
                    }
                }
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                setCurrentItem(target, true);
                setScrollState(SCROLL_STATE_IDLE);
                break;
            default:
                break;
        }
        return true;
    }
}
