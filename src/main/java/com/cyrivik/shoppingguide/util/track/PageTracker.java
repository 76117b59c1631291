/*
 * Records page views with StatisticsManager as a pipe-joined string of the caller's class name,
 * index, subtitle, page name and page id, and also logs that string.
 */
package com.cyrivik.shoppingguide.util.track;

import android.content.Context;

import com.cyrivik.shoppingguide.core.stat.StatisticsManager;
import com.cyrivik.shoppingguide.util.log.LogUtil;

/**
 * 页面访问统计
 */
public class PageTracker {

    public static void trackPage(Context context, String pageName) {
        // For example, trackPage(searchActivity, "search") records SearchActivity|||search| and
        // sets the page id to empty.
        trackPageDetail(context, "", "", pageName, "");
    }

    public static void trackPageDetail(Context context, String pageIndex, String subtitle, String pageName, String pageId) {
        StatisticsManager.setPageId(pageId);
        String page = (context == null ? "" : context.getClass().getSimpleName()) + "|" + pageIndex + "|" + subtitle + "|" + pageName + "|" + pageId;
        LogUtil.debug("PageTracker-->" + page);
        StatisticsManager.recordPageView(page);
    }
}
