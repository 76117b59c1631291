/*
 * Generic goods-list adapter. Each row shows a picture requested at 120 dp square, the title and
 * the formatted price. updateData swaps the list and redraws every row. A click goes to the
 * listener set by setOnItemClickListener, or, when none is set, opens goods detail through
 * IntentNavigator.
 */
package com.cyrivik.shoppingguide.page.detail.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.model.NormGoodsBean;
import com.cyrivik.shoppingguide.util.common.DimenUtil;
import com.cyrivik.shoppingguide.util.intent.IntentNavigator;
import com.cyrivik.shoppingguide.util.picload.PicLoadUtil;

import java.util.List;

/**
 * 商品列表（图片、标题、价格）：商品详情的爆款推荐，也用于其他商品列表；
 * 没有设置点击监听时，点击打开商品详情
 */
public class RecGoodsDetailHotSaleAdapter extends RecyclerView.Adapter<RecGoodsDetailHotSaleAdapter.GoodsViewHolder> {

    /**
     * Receives the clicked row view and its adapter position; getItem maps the position back to
     * its goods.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Activity activity;
    /**
     * May be null, in which case getItemCount reports zero rows. The wildcard lets subclasses pass
     * lists of NormGoodsBean subtypes.
     */
    private List<? extends NormGoodsBean> list;
    private OnItemClickListener onItemClickListener;

    public RecGoodsDetailHotSaleAdapter(Activity activity, List<? extends NormGoodsBean> list) {
        this.activity = activity;
        this.list = list;
    }

    public void updateData(List<? extends NormGoodsBean> list) {
        this.list = list;
        // Rebinds every row, so each one picks up the new list.
        notifyDataSetChanged();
    }

    public NormGoodsBean getItem(int position) {
        return list.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, final int position) {
        final NormGoodsBean goods = list.get(position);
        holder.tvTitle.setText(goods.getTitle());
        holder.tvPrice.setText(activity.getString(R.string.price, goods.getPrice()));
        int size = DimenUtil.dpToPx(120);
        PicLoadUtil.loadImage(activity.getApplicationContext(), goods.getPic(), size, size, Priority.NORMAL, holder.imagePic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still applies.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                } else {
                    IntentNavigator.startGoodsDetail(activity, goods);
                }
            }
        });
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {

        final ImageView imagePic;
        final TextView tvTitle;
        final TextView tvPrice;

        GoodsViewHolder(View view) {
            super(view);
            imagePic = view.findViewById(R.id.goods_pic);
            tvTitle = view.findViewById(R.id.goods_title);
            tvPrice = view.findViewById(R.id.goods_price);
        }
    }
}
