/*
 * Sets a title background's alpha from scroll y, using the ratio y/100dp clamped to 0..1. At
 * density 2, y 50 gives 0.25 and alpha 63; mutate keeps other users of the drawable unchanged.
 */
package com.cyrivik.shoppingguide.util;

import android.content.Context;
import android.view.View;

import com.cyrivik.shoppingguide.util.common.DimenUtil;

/**
 * 标题栏背景随滚动渐显：顶部透明，滚过 100dp 后不透明
 */
public class TitleFadeUtil {

    public static void fadeTitle(Context context, int y, int oldy, View title) {
        float ratio = Math.min(1f, Math.max(0f, y / (float) DimenUtil.dpToPx(100)));
        title.getBackground().mutate().setAlpha((int) (255 * ratio));
    }
}
