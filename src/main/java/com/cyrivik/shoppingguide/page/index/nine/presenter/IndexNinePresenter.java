/*
 * Fills the 9.9 page from one request: a horizontal row of navigation entries and a pager with one
 * category goods page per tab. loadData shows the loading layout and, on failure, an error layout
 * whose button retries; refresh also reloads the goods of the page currently shown. handleJump,
 * called from navigation taps, switches to a matching tab or opens the value as a link. The tabs
 * field is shared by the pager adapter and handleJump, so both follow the last tab list accepted
 * by showPage.
 */
package com.cyrivik.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.network.ApiClient;
import com.cyrivik.shoppingguide.page.index.home.HomeCategoryFragment;
import com.cyrivik.shoppingguide.page.index.home.bean.HomeTabBean;
import com.cyrivik.shoppingguide.page.index.nine.IndexNineView;
import com.cyrivik.shoppingguide.page.index.nine.bean.NinePageBean;
import com.cyrivik.shoppingguide.util.common.DimenUtil;
import com.cyrivik.shoppingguide.util.intent.IntentNavigator;
import com.cyrivik.shoppingguide.util.picload.PicLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 9.9 页：导航入口、标签与每个标签的商品列表（分类商品列表页）
 */
public class IndexNinePresenter {

    private final IndexNineView view;
    /**
     * Replaced on each successful load; NavAdapter reads it at bind time, so it is set before the
     * new adapter is attached.
     */
    private List<NinePageBean.NavBean> navList = new ArrayList<>();
    private List<HomeTabBean> tabs = new ArrayList<>();

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    // 70002 首次加载
    public void loadData(int type) {
        // First loads and refreshes alike show the loading layout and hide any earlier error.
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiClient.request(ApiClient.create(ApiClient.BASE_URL).getNinePage(ApiClient.params(view.getHostActivity(), "nine/page")), result -> {
            view.getLoadingLayout().setVisibility(View.GONE);
            view.getSwipeToLoadLayout().setRefreshing(false);
            if (result.getStatus() != 0) {
                showError();
                return;
            }
            showPage(result.getData());
        }, throwable -> {
            view.getLoadingLayout().setVisibility(View.GONE);
            view.getSwipeToLoadLayout().setRefreshing(false);
            showError();
        });
    }

    // 下拉刷新：入口和标签，以及显示着的商品页
    public void refresh() {
        loadData(70001);
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<item id>", and the
        // default item id is the position, so this finds the page on screen; the result is null
        // until that page has been created.
        Fragment shown = view.getHostManager().findFragmentByTag("android:switcher:" + view.getViewPager().getId() + ":"
                + view.getViewPager().getCurrentItem());
        if (shown != null) {
            ((HomeCategoryFragment) shown).onRefresh();
        }
    }

    private void showError() {
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // Each failure replaces the retry listener; a retry counts as a first load (70002).
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70002);
            }
        });
    }

    private void showPage(NinePageBean page) {
        navList = page.getNav();
        RecyclerView navigation = view.getNavigationRecycler();
        // The layout manager is set once; the adapter is recreated on every load.
        if (navigation.getLayoutManager() == null) {
            navigation.setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        }
        navigation.setAdapter(new NavAdapter());
        // The pager is rebuilt only on the first load or when the tab count changes: going from 8
        // tabs to 8 differently named tabs keeps the old tabs list and pages.
        if (view.getViewPager().getAdapter() == null || tabs.size() != page.getTabs().size()) {
            tabs = page.getTabs();
            view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getHostManager()) {
                @Override
                public Fragment getItem(int position) {
                    // The position is passed without an offset, since this pager has no pick page.
                    return HomeCategoryFragment.newInstance(tabs.get(position).getName(), Integer.parseInt(tabs.get(position).getId()), position);
                }

                @Override
                public int getCount() {
                    return tabs.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return tabs.get(position).getName();
                }
            });
            view.getTabLayout().setViewPager(view.getViewPager());
        }
    }

    // 推送或导航的链接：是本页的标签（id 或名称）就切换过去，否则在浏览器中打开
    public void handleJump(String url) {
        // The first tab whose id or name equals the value wins; the id is compared as a string.
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getId().equals(url) || tabs.get(i).getName().equals(url)) {
                view.getViewPager().setCurrentItem(i);
                return;
            }
        }
        // No tab matched, so the value is treated as a link.
        IntentNavigator.openUrl(view.getHostActivity(), url);
    }

    private class NavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return navList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_sub, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Final so the click listener can use this entry after binding.
            final NinePageBean.NavBean nav = navList.get(position);
            ((TextView) holder.itemView.findViewById(R.id.category_sub_name)).setText(nav.getName());
            // Icons are loaded 56dp square, converted to pixels.
            int size = DimenUtil.dpToPx(56);
            PicLoadUtil.loadImage(view.getHostActivity(), nav.getPic(), size, size, Priority.NORMAL,
                    holder.itemView.findViewById(R.id.category_sub_icon));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleJump(nav.getJump_value());
                }
            });
        }
    }
}
