/*
 * Drives the home container: it requests the tab list, the hot search words and a floating image,
 * and turns the tabs into pager pages, with the pick page at index 0 followed by one category page
 * per tab. initPageViews must run before a tab response arrives, because setPages notifies the
 * adapter it creates. titles and fragments are parallel lists shared by the pager adapter, the
 * category grid and getChildFragment. A failed tab load shows the error layout, whose retry button
 * repeats both loadData and initFloatViews.
 */
package com.cyrivik.shoppingguide.page.index.home.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Priority;
import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.model.db.Goods_Search_Hot_New;
import com.cyrivik.shoppingguide.network.ApiClient;
import com.cyrivik.shoppingguide.network.ApiService;
import com.cyrivik.shoppingguide.page.index.home.HomeCategoryFragment;
import com.cyrivik.shoppingguide.page.index.home.HomePickFragment;
import com.cyrivik.shoppingguide.page.index.home.IndexHomeFragment;
import com.cyrivik.shoppingguide.page.index.home.IndexHomeView;
import com.cyrivik.shoppingguide.page.index.home.bean.HomeTabBean;
import com.cyrivik.shoppingguide.ui.fragment.base.BaseFragment;
import com.cyrivik.shoppingguide.util.common.DimenUtil;
import com.cyrivik.shoppingguide.util.intent.IntentNavigator;
import com.cyrivik.shoppingguide.util.log.LogUtil;
import com.cyrivik.shoppingguide.util.picload.PicLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页总容器的数据：标签页（精选 + 商品分类）、搜索热词、悬浮图
 */
public class HomeDataHolder {

    /**
     * Static, so the latest hot words outlive this holder; replaced whole on each successful
     * response.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final IndexHomeView view;
    /**
     * Entry i is the title for fragments entry i; index 0 is the pick tab.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<BaseFragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;

    public HomeDataHolder(IndexHomeView view) {
        this.view = view;
    }

    /**
     * Builds a service for BASE_URL on every call rather than keeping one.
     */
    private ApiService api() {
        return ApiClient.create(ApiClient.BASE_URL);
    }

    public void loadData() {
        view.getLinearErrorReload().setVisibility(View.GONE);
        ApiClient.request(api().getHomeTabs(ApiClient.params(view.getHostActivity(), "home/tabs")), result -> {
            if (result.getStatus() != 0) {
                showError();
                return;
            }
            // Pages are rebuilt only when the count changes: 5 tabs returned while 6 fragments
            // exist (pick plus 5) keeps the current pages, even if names changed.
            if (fragments.size() != result.getData().size() + 1) {
                setPages(result.getData());
            }
            // Set only after a successful tab response.
            IndexHomeFragment.isPageLoaded = true;
        }, throwable -> showError());
        // Requested independently of the tabs, so a tab failure doesn't block the search hint; its
        // failures are only logged.
        ApiClient.request(api().getHotSearch(ApiClient.params(view.getHostActivity(), "search/hot")), result -> {
            if (result.getStatus() == 0) {
                hotSearchList = result.getData();
                view.getTvTitleSearchDesc().setText(hotWord().getName());
            }
        }, throwable -> LogUtil.error("HomeDataHolder-hotSearch-->" + throwable));
    }

    private void showError() {
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
        // Each error sets the listener again, replacing the previous one.
        view.getLinearErrorReload().findViewById(R.id.b0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
                initFloatViews();
            }
        });
    }

    // 精选在第 0 页，其后每个分类一页
    private void setPages(List<HomeTabBean> tabs) {
        titles.clear();
        fragments.clear();
        titles.add(view.getHostActivity().getString(R.string.tab_pick));
        // The pick page gets id "0" and position 0; category pages use i + 1 so their positions
        // match pager indexes.
        fragments.add(HomePickFragment.newInstance(titles.get(0), "0", 0));
        for (int i = 0; i < tabs.size(); i++) {
            titles.add(tabs.get(i).getName());
            fragments.add(HomeCategoryFragment.newInstance(tabs.get(i).getName(), Integer.parseInt(tabs.get(i).getId()), i + 1));
        }
        // Requires initPageViews to have set pagerAdapter.
        pagerAdapter.notifyDataSetChanged();
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    public void initPageViews() {
        pagerAdapter = new FragmentPagerAdapter(view.getFragment().getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            // 精选标签单独显示在左侧
            @Override
            public CharSequence getPageTitle(int position) {
                // Index 0 returns an empty title, so the tab strip shows no text for the pick
                // page.
                return position == 0 ? "" : titles.get(position);
            }
        };
        view.getViewPager().setAdapter(pagerAdapter);
    }

    public void initFloatViews() {
        ApiClient.request(api().getHomeFloat(ApiClient.params(view.getHostActivity(), "home/float")), result -> {
            // If any piece is missing, the float view is left untouched.
            if (result.getStatus() != 0 || result.getData() == null || result.getData().getPic() == null) {
                return;
            }
            final String url = result.getData().getUrl();
            int size = DimenUtil.dpToPx(64);
            view.getImageFloatContent().setVisibility(View.VISIBLE);
            PicLoadUtil.loadImage(view.getHostActivity(), result.getData().getPic(), size, size, Priority.NORMAL, view.getImageFloatContent());
            view.getImageFloatContent().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUrl(url);
                }
            });
            // A close_btn of 1 shows the close control; any other value hides it.
            view.getLinearFloatClose().setVisibility(result.getData().getClose_btn() == 1 ? View.VISIBLE : View.GONE);
            view.getLinearFloatClose().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides both until a later float response shows the image again.
                    view.getImageFloatContent().setVisibility(View.GONE);
                    view.getLinearFloatClose().setVisibility(View.GONE);
                }
            });
        }, throwable -> LogUtil.error("HomeDataHolder-float-->" + throwable));
    }

    // 悬浮层：所有标签的网格
    public void initCategoryGrid() {
        // Lists every title, including the pick title at index 0.
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_home_category, titles));
    }

    private Goods_Search_Hot_New hotWord() {
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        // Keeps the last entry with assign 1: for assign values 0, 1, 1 the third word wins; if
        // none matches, a new empty word is returned.
        for (Goods_Search_Hot_New searchHot : hotSearchList) {
            if (searchHot.getAssign() == 1) {
                word = searchHot;
            }
        }
        return word;
    }

    public void toSearch() {
        IntentNavigator.startSearch(view.getHostActivity(), "intent_search_from_home", hotWord());
    }

    public void openUrl(String url) {
        IntentNavigator.openUrl(view.getHostActivity(), url);
    }

    public BaseFragment getChildFragment(int position) {
        return fragments.get(position);
    }
}
