/*
 * Converts dp to rounded pixels using system density: 10dp at density 1.5 gives 15.
 */
package com.cyrivik.shoppingguide.util.common;

import android.content.res.Resources;

public class DimenUtil {

    public static int dpToPx(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
