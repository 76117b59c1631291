// Stand-in for the Android support library (not served by the registry): lays out list items in equal columns.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        // A span count below one becomes one here, while the library throws.
        this.spanCount = Math.max(1, spanCount);
    }
}
