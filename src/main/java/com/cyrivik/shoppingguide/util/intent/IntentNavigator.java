/*
 * Static helpers that start screens: the system wireless settings, SearchActivity with a source
 * tag and keyword, GoodsDetailActivity with an IntentGoodsDetailBean, and a view intent for a url.
 */
package com.cyrivik.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.cyrivik.shoppingguide.model.IntentGoodsDetailBean;
import com.cyrivik.shoppingguide.model.NormGoodsBean;
import com.cyrivik.shoppingguide.model.db.Goods_Search_Hot_New;
import com.cyrivik.shoppingguide.page.detail.GoodsDetailActivity;
import com.cyrivik.shoppingguide.page.search.SearchActivity;

/**
 * 页面跳转
 */
public class IntentNavigator {

    public static void openNetworkSetting(Context context) {
        // CategoryTabTest checks that exactly this settings action is started.
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    public static void startSearch(Activity activity, String from, Goods_Search_Hot_New hotWord) {
        // A null hot word sends a null keyword, which SearchActivity treats as empty, so no search
        // runs.
        startSearch(activity, from, hotWord == null ? null : hotWord.getName());
    }

    public static void startSearch(Activity activity, String from, String keyword) {
        Intent intent = new Intent(activity, SearchActivity.class);
        // SearchActivity itself reads only the keyword extra.
        intent.putExtra("intent_from", from);
        intent.putExtra("keyword", keyword);
        activity.startActivity(intent);
    }

    public static void startGoodsDetail(Activity activity, IntentGoodsDetailBean bean) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("intent_goods_detail", bean);
        activity.startActivity(intent);
    }

    public static void startGoodsDetail(Activity activity, NormGoodsBean goods) {
        // Only the id and title are copied into the detail bean; its other fields keep their
        // defaults.
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(goods.getId());
        bean.setGoodsName(goods.getTitle());
        startGoodsDetail(activity, bean);
    }

    // 在浏览器中打开链接
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
