// Stand-in for the Android support library (not served by the registry): a pager showing one adapter page at a time.
package android.support.v4.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Keeps the current page and one on each side; a drag past a third of a page, released, moves one page. */
public class ViewPager extends ViewGroup {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    private final Map<Integer, Object> pages = new TreeMap<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private OnPageChangeListener listener;
    private PagerAdapter adapter;
    private PageTransformer transformer;
    private Drawable marginDrawable;
    private int pageMargin;
    private int curItem;
    private final int touchSlop;
    private float downAlong;
    private float downAcross;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    protected boolean isVertical() {
        return false;
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.pager = null;
            populate(0, -1);
        }
        adapter = newAdapter;
        curItem = 0;
        if (adapter != null) {
            adapter.pager = this;
            dataSetChanged();
        }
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
        int old = curItem;
        curItem = item;
        dataSetChanged();
        // When the item is unchanged and pages exist, the library returns early; it also reports
        // drag, settle and idle through onPageScrollStateChanged. This stub does neither, so a
        // repeated call still fires onPageScrolled and that state callback never comes.
        for (OnPageChangeListener l : allListeners()) {
            if (curItem != old) {
                l.onPageSelected(curItem);
            }
            l.onPageScrolled(curItem, 0f, 0);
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

    public void setPageMargin(int marginPixels) {
        pageMargin = marginPixels;
        requestLayout();
    }

    public void setPageMarginDrawable(Drawable d) {
        marginDrawable = d;
        invalidate();
    }

    /**
     * reverseDrawingOrder is ignored here; the library uses it to set the order in which pages are
     * drawn.
     */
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

    void dataSetChanged() {
        int count = adapter.getCount();
        curItem = Math.max(0, Math.min(curItem, count - 1));
        // One page is kept on each side, with no way to change it; the library's
        // setOffscreenPageLimit can widen that range.
        populate(Math.max(0, curItem - 1), Math.min(count - 1, curItem + 1));
    }

    private void populate(int first, int last) {
        adapter.startUpdate(this);
        for (Iterator<Map.Entry<Integer, Object>> it = pages.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Object> page = it.next();
            if (page.getKey() < first || page.getKey() > last) {
                adapter.destroyItem(this, page.getKey(), page.getValue());
                it.remove();
            }
        }
        for (int p = first; p <= last; p++) {
            if (!pages.containsKey(p)) {
                pages.put(p, adapter.instantiateItem(this, p));
            }
        }
        adapter.setPrimaryItem(this, curItem, pages.get(curItem));
        adapter.finishUpdate(this);
        requestLayout();
        scrollToOffset(curItem * pageSpan());
    }

    private int pageOf(View child) {
        for (Map.Entry<Integer, Object> page : pages.entrySet()) {
            if (adapter.isViewFromObject(child, page.getValue())) {
                return page.getKey();
            }
        }
        return -1;
    }

    private int pageSize() {
        return isVertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageSpan() {
        return pageSize() + pageMargin;
    }

    private void scrollToOffset(int offset) {
        scrollTo(isVertical() ? 0 : offset, isVertical() ? offset : 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int offset = pageOf(child) * pageSpan();
            int left = getPaddingLeft() + (isVertical() ? 0 : offset);
            int top = getPaddingTop() + (isVertical() ? offset : 0);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        scrollToOffset(curItem * pageSpan());
        transformPages();
    }

    /** Position 0 is the shown page, -1 the one before, 1 the one after. */
    private void transformPages() {
        int scroll = isVertical() ? getScrollY() : getScrollX();
        for (int i = 0; transformer != null && pageSize() > 0 && i < getChildCount(); i++) {
            int page = pageOf(getChildAt(i));
            if (page >= 0) {
                transformer.transformPage(getChildAt(i), (page * pageSpan() - scroll) / (float) pageSize());
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int page : pages.keySet()) {
            int start = (isVertical() ? getPaddingTop() : getPaddingLeft()) + page * pageSpan() + pageSize();
            if (marginDrawable == null) {
                break;
            }
            if (isVertical()) {
                marginDrawable.setBounds(0, start, getWidth(), start + pageMargin);
            } else {
                marginDrawable.setBounds(start, 0, start + pageMargin, getHeight());
            }
            marginDrawable.draw(canvas);
        }
    }

    private float axis(MotionEvent e, boolean along) {
        return isVertical() == along ? e.getRawY() : e.getRawX();
    }

    /** Takes the touch once the finger has moved past the slop, and more along the pager's axis than across it. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onTouchEvent(e);
        }
        float moved = Math.abs(axis(e, true) - downAlong);
        return adapter != null && moved > touchSlop && moved > Math.abs(axis(e, false) - downAcross);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int moved = (int) (downAlong - axis(e, true));
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downAlong = axis(e, true);
            downAcross = axis(e, false);
        } else if (adapter == null) {
            return false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollToOffset(Math.max(0, Math.min((adapter.getCount() - 1) * pageSpan(), curItem * pageSpan() + moved)));
        } else {
            // The page is chosen by drag distance alone; the library also turns a fast fling into
            // a page change.
            setCurrentItem(curItem + (Math.abs(moved) > pageSize() / 3 ? Integer.signum(moved) : 0));
        }
        return true;
    }
}
