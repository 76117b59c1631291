/*
 * Shows one picture of the image-text details. The picture fills the screen width, and its height
 * is scaled to keep the picture's aspect ratio. The constructor reads the screen width in pixels
 * once. bindPic computes the target size, writes it into the ImageView's layout params and asks
 * PicLoadUtil to load the URL at that size with low priority.
 */
package com.cyrivik.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.page.detail.bean.DetailPicBean;
import com.cyrivik.shoppingguide.util.log.LogUtil;
import com.cyrivik.shoppingguide.util.picload.PicLoadUtil;

/**
 * 描    述：商品详情 - 图文详情2/2
 */

public class GoodsDetailModule5Graphic2 extends RecyclerView.ViewHolder {

    //数据绑定
    @Bind(R.id.ir)
    ImageView item_graphic_pic;

    private boolean isLoaded = false;
    private Context context;
    private Activity activity;

    int screenWidth;

    public GoodsDetailModule5Graphic2(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        context = this.activity.getApplicationContext();
        // The width is taken from the display metrics when the holder is created. Later size
        // changes, such as a rotation, are not picked up by an existing holder.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 商品详情 - 图文详情2 - 图片
     */
    public void bindPic(DetailPicBean detailPicBean) {
        //重设
        // The cast assumes the image's parent is a RelativeLayout and fails at runtime otherwise.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item_graphic_pic.getLayoutParams();
        //获取图片原规格
        int w = detailPicBean.getWidth();
        int h = detailPicBean.getHeight();
        //根据比例计算合适加载 Glide 合适加载大小
        float ratio = screenWidth / (w * 1.0f);
        LogUtil.debug("RecGoodsDetailPicListAdapter-picWidth-->" + w);
        LogUtil.debug("RecGoodsDetailPicListAdapter-screenWidth-->" + screenWidth);
        LogUtil.debug("RecGoodsDetailPicListAdapter-ratio-->" + ratio);
        int targetW = screenWidth;
        // The cast truncates the result. With a ratio of 1.44 and h = 1000, targetH is 1440. With
        // an infinite ratio and a positive height, the cast yields Integer.MAX_VALUE.
        int targetH = (int) (h * ratio);
        String picUrl = detailPicBean.getUrl();
        LogUtil.debug("RecGoodsDetailPicListAdapter-picUrl-->" + picUrl);
        // equals is called on picUrl, so a null URL throws here. Only this exact URL gets height 0
        // and no load, which makes the row take no space. Every other URL is sized and loaded.
        if (picUrl.equals("https://assets.alicdn.com/kissy/1.0.0/build/imglazyload/spaceball.gif")) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = 0;
            //赋值大小
            item_graphic_pic.setLayoutParams(layoutParams);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = targetH;
            //赋值大小
            item_graphic_pic.setLayoutParams(layoutParams);
            //加载图片
            PicLoadUtil.loadImage(context, picUrl, targetW, targetH, Priority.LOW, item_graphic_pic);
        }
    }

}
