/*
 * Fills the hot-sale section of the goods-detail list: a two-column grid RecyclerView inside a
 * container, fed from GoodsDetailModule6HotSale2Model through setData. The constructor binds the
 * views and sets a grid manager that never scrolls vertically. bindData creates the adapter, the
 * click listener and the touch listener on the first non-empty list, and afterwards only calls
 * updateData. Tapping an item opens that goods' detail page with the item's id and title.
 */
package com.cyrivik.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.model.IntentGoodsDetailBean;
import com.cyrivik.shoppingguide.page.detail.model.GoodsDetailModule6HotSale2Model;
import com.cyrivik.shoppingguide.page.detail.adapter.RecGoodsDetailHotSaleAdapter;
import com.cyrivik.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.cyrivik.shoppingguide.util.log.LogUtil;
import com.cyrivik.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.List;

/**
 * 描    述：商品详情 - 爆款推荐
 */

public class GoodsDetailModule6HotSale2 extends RecyclerView.ViewHolder {

    //数据绑定
    @Bind(R.id.pi)
    LinearLayout linear_hot_sale_base;
    @Bind(R.id.wn)
    BetterRecyclerView hotRecyclerView;

    private GridLayoutManager gridLayoutManager;
    private RecGoodsDetailHotSaleAdapter adapter;
    private SpaceItemDecoration spaceDecoration;

    private Context context;
    private Activity activity;

    public GoodsDetailModule6HotSale2(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        context = this.activity.getApplicationContext();
        //初始化列表
        gridLayoutManager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        hotRecyclerView.setLayoutManager(gridLayoutManager);
        spaceDecoration = new SpaceItemDecoration(context, 10003, 5);
        hotRecyclerView.removeItemDecoration(spaceDecoration);
        hotRecyclerView.addItemDecoration(spaceDecoration);
    }

    private void bindData(GoodsDetailModule6HotSale2Model model) {
        // The raw List is passed to the adapter unchecked. Each element must be of the item type
        // that the adapter's getItem returns.
        List list = model.getHotSaleList();
        // Unlike the recommend row, a null or empty list never touches linear_hot_sale_base
        // visibility. It also does not call updateData, so the grid keeps whatever data it had
        // before.
        if (list != null) {
            LogUtil.debug("GoodsDetailModule6HotSale2--->" + list.size());
            if (list.size() > 0) {

                if (adapter != null) {
                    adapter.updateData(list);
                } else {
                    // The adapter is created only once per holder. The click callback below reads
                    // items from this field when a tap happens.
                    adapter = new RecGoodsDetailHotSaleAdapter(activity, list);
                    adapter.setOnItemClickListener(new RecGoodsDetailHotSaleAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            IntentGoodsDetailBean mIntentGoodsDetailBean = new IntentGoodsDetailBean();
                            mIntentGoodsDetailBean.setId(adapter.getItem(position).getId());
                            mIntentGoodsDetailBean.setFromType(20011);
                            mIntentGoodsDetailBean.setGoodsName(adapter.getItem(position).getTitle());
                            com.cyrivik.shoppingguide.util.intent.IntentNavigator.startGoodsDetail(activity, mIntentGoodsDetailBean);
                        }
                    });
                    hotRecyclerView.setAdapter(adapter);
                    // Reached only when the adapter is first created, so repeated setData calls do
                    // not add more touch listeners.
                    addScrollListener();
                }


            }
        }
    }

    public void addScrollListener() {

        hotRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Returning false lets touches pass through to the grid items so their clicks
                // still fire.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * 爆款推荐
     */
    public void setData(GoodsDetailModule6HotSale2Model mGoodsDetailModule6HotSale2Model) {
        // setData adds nothing beyond forwarding the model to bindData.
        bindData(mGoodsDetailModule6HotSale2Model);
    }

}
