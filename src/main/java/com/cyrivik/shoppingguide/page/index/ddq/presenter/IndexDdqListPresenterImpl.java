/*
 * Loads the goods for one rush-buy round into a goods adapter, then switches the loading, error
 * and empty views based on the result. initData must run before refreshData, because it creates
 * the adapter that the response callback fills and it wires the reload button. Both callbacks
 * clear the loading view and the pull-to-refresh spinner, so neither stays on after a failure.
 */
package com.cyrivik.shoppingguide.page.index.ddq.presenter;

import android.view.View;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.network.ApiClient;
import com.cyrivik.shoppingguide.page.detail.adapter.RecGoodsDetailHotSaleAdapter;
import com.cyrivik.shoppingguide.page.index.ddq.IndexDdqListView;
import com.cyrivik.shoppingguide.ui.widget.recycler.ListPositionButton;

/**
 * 抢购：一个场次的商品列表，没有商品时显示空页面
 */
public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {

    private final IndexDdqListView view;
    private RecGoodsDetailHotSaleAdapter adapter;
    private ListPositionButton positionButton;

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        // Starts with no data. updateData fills it when the response arrives.
        adapter = new RecGoodsDetailHotSaleAdapter(view.getHostActivity(), null);
        view.getRecyclerGoodsList().setAdapter(adapter);
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reload counts as a first load, so the full loading view appears.
                refreshData(70004);
            }
        });
    }

    @Override
    public void refreshData(int type) {
        // A pull refresh (70001) shows only its own spinner and skips the loading view.
        if (type == 70004) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        ApiClient.request(ApiClient.create(ApiClient.BASE_URL).getDdqGoods(ApiClient.params(view.getHostActivity(), "ddq/goods",
                "round_id", view.getRoundBean().getRound_id())), result -> {
            view.getLinearLoading().setVisibility(View.GONE);
            view.getSwipeToLoadLayout().setRefreshing(false);
            // A non-zero status shows the error view and leaves the current list unchanged.
            if (result.getStatus() != 0) {
                view.getLinearErrorReload().setVisibility(View.VISIBLE);
                return;
            }
            view.getLinearErrorReload().setVisibility(View.GONE);
            // The empty view shows only when the round has no goods, and updateData still runs
            // with that empty list.
            view.getRelativeEmptyBase().setVisibility(result.getData().isEmpty() ? View.VISIBLE : View.GONE);
            adapter.updateData(result.getData());
        }, throwable -> {
            view.getLinearLoading().setVisibility(View.GONE);
            view.getSwipeToLoadLayout().setRefreshing(false);
            view.getLinearErrorReload().setVisibility(View.VISIBLE);
        });
    }

    // 悬浮按钮在抢购页（IndexDdqNewFragment）上
    @Override
    public void updatePosition(int position) {
        // Built on first use, once the view's widgets exist, and reused after that.
        if (positionButton == null) {
            positionButton = new ListPositionButton(view.getRecyclerGoodsList(), view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(),
                    view.getLinearFloatBtnNum().findViewById(R.id.a2p), view.getLinearFloatBtnNum().findViewById(R.id.a2q),
                    view.getLinearFloatBtnToTop());
        }
        positionButton.setPosition(position);
    }
}
