/*
 * Loads one category's goods six per page, sorted by the order view's current sort, and appends
 * the next page when the list is scrolled to its end. initView must run before any load, because
 * requestPage's success callback notifies the adapter that initView creates. goodsList is handed
 * to that adapter and changed in place. page, total and isLoading carry paging state between the
 * scroll listener and requestPage. Order changes, the retry button and loadGoods all restart from
 * page 1, which replaces the list.
 */
package com.cyrivik.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.model.NormGoodsBean;
import com.cyrivik.shoppingguide.network.ApiClient;
import com.cyrivik.shoppingguide.page.detail.adapter.RecGoodsDetailHotSaleAdapter;
import com.cyrivik.shoppingguide.page.index.home.GoodsListView;
import com.cyrivik.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.cyrivik.shoppingguide.ui.widget.GoodsListOrderByView;
import com.cyrivik.shoppingguide.ui.widget.recycler.ListPositionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类商品列表：按分类、排序分页加载，滑到底部加载下一页
 */
public class CategoryPresenterImpl implements CategoryPresenter {

    private final GoodsListView view;
    /**
     * Never reassigned, only cleared and appended, so the reference given to the adapter in
     * initView stays the same list.
     */
    private final List<NormGoodsBean> goodsList = new ArrayList<>();
    private RecGoodsDetailHotSaleAdapter adapter;
    private ListPositionButton positionButton;
    /**
     * Last page loaded successfully; it moves only when a response arrives, so a failed next page
     * is asked for again on a later scroll.
     */
    private int page = 1;
    /**
     * Item count the server reports for the whole category; paging stops once goodsList reaches
     * it, and its starting value of 0 blocks scroll loading until the first response.
     */
    private int total = 0;
    /**
     * Set while a request is in flight, so repeated scroll events don't request the same page
     * twice.
     */
    private boolean isLoading = false;

    public CategoryPresenterImpl(GoodsListView view) {
        this.view = view;
    }

    @Override
    public void initView() {
        adapter = new RecGoodsDetailHotSaleAdapter(view.getHostActivity(), goodsList);
        view.getRecyclerView().setAdapter(adapter);
        // 悬浮按钮属于列表所在的标签页：在 9.9 页里用 9.9 页自己的
        View tab = view.getRecyclerView();
        // Climbs from the list through its parents to the nearest ancestor that contains an x1
        // view, which is the tab page hosting this list.
        while (tab.findViewById(R.id.x1) == null) {
            tab = (View) tab.getParent();
        }
        LinearLayout nineFloatBtnNum = IndexNineNewFragment.getLinearFloatBtnNum();
        // If that x1 is the 9.9 page's own float button, the list sits inside the 9.9 page and its
        // position button is wired to that page's controls; otherwise the view's own float
        // controls are used.
        positionButton = tab.findViewById(R.id.x1) == IndexNineNewFragment.getRelativeFloatBtn()
                ? new ListPositionButton(view.getRecyclerView(), IndexNineNewFragment.getRelativeFloatBtn(), nineFloatBtnNum,
                nineFloatBtnNum.findViewById(R.id.a2p), nineFloatBtnNum.findViewById(R.id.a2q),
                IndexNineNewFragment.getLinearFloatBtnToTop())
                : new ListPositionButton(view.getRecyclerView(), view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(),
                view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop());
    }

    @Override
    public void initListener() {
        view.getOrderByView().setOnOrderChangedListener(new GoodsListOrderByView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(int sort) {
                // A new sort restarts from page 1; requestPage reads the sort from the order view
                // itself, so the argument isn't needed here.
                loadGoods(70002);
            }
        });
        view.getBtnRetry().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoods(70002);
            }
        });
        // 滑到底部加载下一页
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: with 6 items loaded and a total of 20, reaching position 5 while idle
                // requests page 2; at 20 of 20 nothing more is requested.
                if (view.getGridLayoutManager().findLastVisibleItemPosition() >= goodsList.size() - 1
                        && goodsList.size() < total && !isLoading) {
                    requestPage(page + 1);
                }
            }
        });
    }

    @Override
    public void loadGoods(int type) {
        // 70002 also shows the footer loading view; other types leave the footer as it is.
        if (type == 70002) {
            view.getLinearFooterView().setVisibility(View.VISIBLE);
        }
        // Either type reloads from the first page.
        requestPage(1);
    }

    private void requestPage(final int pageToLoad) {
        isLoading = true;
        ApiClient.request(ApiClient.create(ApiClient.BASE_URL).getGoodsList(ApiClient.params(view.getHostActivity(), "goods/list",
                "cid", view.getPageKey(), "sort", view.getOrderByView().getSort(), "page", pageToLoad, "size", 6)), result -> {
            // Both callbacks clear the loading flag and both progress indicators first, so a
            // failure never leaves paging locked.
            isLoading = false;
            view.getSwipeLayout().setRefreshing(false);
            view.getLinearFooterView().setVisibility(View.GONE);
            // On a non-zero status the list keeps its items, and page and total stay unchanged.
            if (result.getStatus() != 0) {
                view.getLinearErrorReload().setVisibility(View.VISIBLE);
                return;
            }
            view.getLinearErrorReload().setVisibility(View.GONE);
            // Page 1 replaces the list and jumps to the top; later pages are appended.
            if (pageToLoad == 1) {
                goodsList.clear();
                view.getRecyclerView().scrollToPosition(0);
            }
            goodsList.addAll(result.getData());
            page = pageToLoad;
            total = result.getTotal();
            adapter.notifyDataSetChanged();
        }, throwable -> {
            isLoading = false;
            view.getSwipeLayout().setRefreshing(false);
            view.getLinearFooterView().setVisibility(View.GONE);
            view.getLinearErrorReload().setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void setCurrentPosition(int position) {
        // 首次显示时列表还未初始化
        if (positionButton != null) {
            positionButton.setPosition(position);
        }
    }
}
