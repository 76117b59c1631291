// Stand-in for the Android support library (not served by the registry): lays out list items in a line (or grid).
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** Items follow each other along the orientation, spanCount to a row. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    int orientation;
    /**
     * spanCount is not part of the library's LinearLayoutManager. Here GridLayoutManager sets it,
     * and measureItems places that many items per row.
     */
    int spanCount = 1;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /** reverseLayout is ignored. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    /**
     * Any int is accepted here; the library throws IllegalArgumentException for values other than
     * HORIZONTAL and VERTICAL.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    public int findLastVisibleItemPosition() {
        return recyclerView == null ? RecyclerView.NO_POSITION : recyclerView.findVisibleItem(false);
    }

    @Override
    boolean isVerticalLayout() {
        return orientation == VERTICAL;
    }

    @Override
    int[] measureItems(List<RecyclerView.ViewHolder> holders, int crossAvailable) {
        boolean vertical = orientation == VERTICAL;
        int cell = crossAvailable < 0 ? -1 : crossAvailable / spanCount;
        Rect in = new Rect();
        int rowStart = 0;
        int rowLength = 0;
        int cross = 0;
        for (int i = 0; i < holders.size(); i++) {
            RecyclerView.ViewHolder h = holders.get(i);
            View child = h.itemView;
            int column = i % spanCount;
            if (column == 0) {
                rowStart += rowLength;
                rowLength = 0;
            }
            recyclerView.getItemInsets(child, in);
            int inMain = vertical ? in.top + in.bottom : in.left + in.right;
            int inCross = vertical ? in.left + in.right : in.top + in.bottom;
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int crossSpec = RecyclerView.childSpec(cell < 0 ? -1 : Math.max(0, cell - inCross), vertical ? lp.width : lp.height);
            int mainSpec = RecyclerView.childSpec(-1, vertical ? lp.height : lp.width);
            child.measure(vertical ? crossSpec : mainSpec, vertical ? mainSpec : crossSpec);
            int childMain = vertical ? child.getMeasuredHeight() : child.getMeasuredWidth();
            int childCross = vertical ? child.getMeasuredWidth() : child.getMeasuredHeight();
            int crossStart = column * (cell < 0 ? childCross + inCross : cell);
            int left = in.left + (vertical ? crossStart : rowStart);
            int top = in.top + (vertical ? rowStart : crossStart);
            h.bounds.set(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            h.rowStart = rowStart;
            rowLength = Math.max(rowLength, childMain + inMain);
            cross = Math.max(cross, crossStart + childCross + inCross);
        }
        return new int[] {rowStart + rowLength, cross};
    }
}
