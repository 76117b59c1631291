/*
 * Keeps page statistics in memory as static state: a current page id and an append-only list of
 * page-view strings, whose writes and reads are synchronized on the class.
 */
package com.cyrivik.shoppingguide.core.stat;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面统计：在应用内记录当前页面与每次页面访问
 */
public class StatisticsManager {

    private static String pageId = "-1";
    private static final List<String> pageViews = new ArrayList<>();

    public static void setPageId(String id) {
        pageId = id;
    }

    public static synchronized void recordPageView(String pageView) {
        pageViews.add(pageView);
    }

    public static synchronized List<String> getPageViews() {
        // Returns a copy, so callers can iterate it while other threads keep recording.
        return new ArrayList<>(pageViews);
    }
}
