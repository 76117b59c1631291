/*
 * Feeds the goods-detail list from one GoodsDetailBean. The constructor fixes an ordered list of
 * row types; getItemViewType reads it, onCreateViewHolder picks a holder and layout per type, and
 * onBindViewHolder gives each holder its part of the bean. The rows are a picture title, one row
 * per picture, recommendations, a hot-sale title and a hot-sale grid.
 */
package com.cyrivik.shoppingguide.page.detail.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.page.detail.adapter.vh.GoodsDetailModule4Recommend;
import com.cyrivik.shoppingguide.page.detail.adapter.vh.GoodsDetailModule5Graphic1Title;
import com.cyrivik.shoppingguide.page.detail.adapter.vh.GoodsDetailModule5Graphic2;
import com.cyrivik.shoppingguide.page.detail.adapter.vh.GoodsDetailModule6HotSale1Title;
import com.cyrivik.shoppingguide.page.detail.adapter.vh.GoodsDetailModule6HotSale2;
import com.cyrivik.shoppingguide.page.detail.adapter.vh.GoodsDetailModuleEmptyVH;
import com.cyrivik.shoppingguide.page.detail.bean.GoodsDetailBean;
import com.cyrivik.shoppingguide.page.detail.model.GoodsDetailModule4RecommendModel;
import com.cyrivik.shoppingguide.page.detail.model.GoodsDetailModule6HotSale2Model;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情列表：图文标题、每张图片一行、推荐商品、爆款推荐标题与网格
 */
public class GoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are stored in rowTypes and returned as view types, so each must stay distinct.
     */
    private static final int TYPE_PIC_TITLE = 1;
    private static final int TYPE_PIC = 2;
    private static final int TYPE_RECOMMEND = 3;
    private static final int TYPE_HOT_TITLE = 4;
    private static final int TYPE_HOT = 5;

    private final Activity activity;
    private final GoodsDetailBean detail;
    /**
     * Filled only in the constructor, so a changed picture list needs a new adapter.
     */
    private final List<Integer> rowTypes = new ArrayList<>();

    public GoodsDetailAdapter(Activity activity, GoodsDetailBean detail) {
        this.activity = activity;
        this.detail = detail;
        rowTypes.add(TYPE_PIC_TITLE);
        // Example: three pictures give rows [1, 2, 2, 2, 3, 4, 5], seven in all.
        for (int i = 0; i < detail.getPics().size(); i++) {
            rowTypes.add(TYPE_PIC);
        }
        rowTypes.add(TYPE_RECOMMEND);
        rowTypes.add(TYPE_HOT_TITLE);
        rowTypes.add(TYPE_HOT);
    }

    @Override
    public int getItemCount() {
        return rowTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rowTypes.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case TYPE_PIC_TITLE:
                return new GoodsDetailModule5Graphic1Title(inflater.inflate(R.layout.item_detail_pic_title, parent, false), activity);
            case TYPE_PIC:
                return new GoodsDetailModule5Graphic2(inflater.inflate(R.layout.item_detail_pic, parent, false), activity);
            case TYPE_RECOMMEND:
                return new GoodsDetailModule4Recommend(inflater.inflate(R.layout.item_detail_recommend, parent, false), activity);
            case TYPE_HOT_TITLE:
                return new GoodsDetailModule6HotSale1Title(inflater.inflate(R.layout.item_detail_hot_title, parent, false), activity);
            case TYPE_HOT:
                return new GoodsDetailModule6HotSale2(inflater.inflate(R.layout.item_detail_hot, parent, false), activity);
            // Any type outside the five above gets an empty holder.
            default:
                return new GoodsDetailModuleEmptyVH(inflater.inflate(R.layout.item_detail_empty, parent, false), activity);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (rowTypes.get(position)) {
            case TYPE_PIC_TITLE:
                ((GoodsDetailModule5Graphic1Title) holder).bindPics(detail.getPics());
                break;
            // Row 0 is the picture title, so picture rows index pics by position - 1; with three
            // pictures, positions 1 to 3 map to pics 0 to 2.
            case TYPE_PIC:
                ((GoodsDetailModule5Graphic2) holder).bindPic(detail.getPics().get(position - 1));
                break;
            // A new model is made on every bind and holds the bean's list as given.
            case TYPE_RECOMMEND:
                ((GoodsDetailModule4Recommend) holder).bindItem(new GoodsDetailModule4RecommendModel(detail.getRecommend()), true);
                break;
            // Binds no bean data and only calls refresh on its holder.
            case TYPE_HOT_TITLE:
                ((GoodsDetailModule6HotSale1Title) holder).refresh();
                break;
            case TYPE_HOT:
                ((GoodsDetailModule6HotSale2) holder).setData(new GoodsDetailModule6HotSale2Model(detail.getHot()));
                break;
            default:
                break;
        }
    }
}
