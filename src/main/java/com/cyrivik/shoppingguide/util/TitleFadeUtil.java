package com.cyrivik.shoppingguide.util;

import android.content.Context;
import android.view.View;

import com.cyrivik.shoppingguide.util.common.DimenUtil;

/**
 * 标题栏随滚动渐显
 */
public class TitleFadeUtil {

    public static void fadeTitle(Context context, int y, int oldy, View title) {
        float alpha = Math.min(1f, Math.max(0f, y / (float) DimenUtil.dpToPx(100)));
        title.setAlpha(alpha);
        title.setVisibility(alpha > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
