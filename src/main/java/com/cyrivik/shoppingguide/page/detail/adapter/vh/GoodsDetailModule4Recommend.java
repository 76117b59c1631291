/*
 * Shows the recommended-goods row of a goods-detail list: a container with a horizontal
 * BetterRecyclerView, filled from a GoodsDetailModule4RecommendModel. The constructor binds the
 * views and sets up the horizontal layout and spacing once. bindItem forwards to bindRecommend,
 * which shows or hides the container by list size. It builds the adapter on the first non-empty
 * bind and reuses it through updateData afterwards. Tapping an item opens that goods' detail page
 * through IntentNavigator. The adapter field is state shared with the click callback, which reads
 * tapped items from it.
 */
package com.cyrivik.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.model.IntentGoodsDetailBean;
import com.cyrivik.shoppingguide.page.detail.model.GoodsDetailModule4RecommendModel;
import com.cyrivik.shoppingguide.page.detail.adapter.RecGoodsDetailRecommendAdapter;
import com.cyrivik.shoppingguide.page.detail.bean.DetailRecommendBean;
import com.cyrivik.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.cyrivik.shoppingguide.util.log.LogUtil;
import com.cyrivik.shoppingguide.util.intent.IntentNavigator;
import com.cyrivik.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.List;

/**
 * 描    述：商品详情 - 推荐商品
 */

public class GoodsDetailModule4Recommend extends RecyclerView.ViewHolder {

    //数据绑定
    @Bind(R.id.oq)
    LinearLayout linear_goods_detail_recommend_base;
    @Bind(R.id.wo)
    BetterRecyclerView recommendRecycler;

    private LinearLayoutManager layoutManager;
    private RecGoodsDetailRecommendAdapter adapter;
    private SpaceItemDecoration spaceDecoration;

    private Context context;
    private Activity activity;

    public GoodsDetailModule4Recommend(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        // The application context is used for the spacing decoration. The activity itself is kept
        // for the adapter and for starting the detail page.
        context = this.activity.getApplicationContext();
        //初始化列表
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendRecycler.setLayoutManager(layoutManager);
        spaceDecoration = new SpaceItemDecoration(context, 10010, 5);
        recommendRecycler.removeItemDecoration(spaceDecoration);
        recommendRecycler.addItemDecoration(spaceDecoration);
    }

    /**
     * A null list and an empty list both set the container to GONE so the row takes no space,
     * while a list of size 1 or more makes it VISIBLE. Only the first non-empty list creates the
     * adapter, the click listener and the touch listener. Later calls pass the new list to
     * updateData, so none of these is attached twice.
     */
    private void bindRecommend(GoodsDetailModule4RecommendModel model) {
        List<DetailRecommendBean> list = model.getRecommendList();
        if (list != null) {
            if (list.size() > 0) {
                linear_goods_detail_recommend_base.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.updateData(list);
                } else {
                    adapter = new RecGoodsDetailRecommendAdapter(activity, list);
                    adapter.setOnItemClickListener(new RecGoodsDetailRecommendAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            IntentGoodsDetailBean mIntentGoodsDetailBean = new IntentGoodsDetailBean();
                            // The item is read from the adapter when the tap happens. After an
                            // updateData the position therefore refers to the current list, not to
                            // the one the adapter was built with.
                            mIntentGoodsDetailBean.setId(adapter.getItem(position).getId());
                            mIntentGoodsDetailBean.setFromType(20011);
                            mIntentGoodsDetailBean.setGoodsName(adapter.getItem(position).getTitle());
                            IntentNavigator.startGoodsDetail(activity, mIntentGoodsDetailBean);
                        }
                    });
                    recommendRecycler.setAdapter(adapter);
                    // This is reached only on the adapter-creation path, so rebinding the holder
                    // does not stack extra touch listeners on the list.
                    addScrollListener();
                }
            } else {
                linear_goods_detail_recommend_base.setVisibility(View.GONE);
            }
        } else {
            linear_goods_detail_recommend_base.setVisibility(View.GONE);
        }
    }

    /**
     * The listener returns false from onInterceptTouchEvent and its other callbacks are empty.
     * Touches therefore still reach the item views and their click handling.
     */
    public void addScrollListener() {
        recommendRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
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
     * 商品详情 - 推荐商品
     */
    public void bindItem(GoodsDetailModule4RecommendModel model, boolean visible) {
        // visible is only written to the log; it does not change what bindRecommend shows.
        LogUtil.debug("GoodsDetailModule4Recommend--bindItem-visible-->" + visible);
        bindRecommend(model);
    }

}
