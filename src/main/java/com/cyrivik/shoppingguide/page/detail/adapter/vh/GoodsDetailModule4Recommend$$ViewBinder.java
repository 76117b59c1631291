/*
 * Looks up the container and the recommend list of GoodsDetailModule4Recommend by resource id in
 * the given source, casts each to its declared widget type and stores it in the holder's field.
 * unbind sets both fields back to null.
 */
package com.cyrivik.shoppingguide.page.detail.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class GoodsDetailModule4Recommend$$ViewBinder<T extends GoodsDetailModule4Recommend> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView gets the field description so that, if the id is missing from the source,
    // ButterKnife can report which field failed. castView then checks that the view really is a
    // LinearLayout.
    target.linear_goods_detail_recommend_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.oq, "field 'linear_goods_detail_recommend_base'"), R.id.oq, "field 'linear_goods_detail_recommend_base'");
    target.recommendRecycler = (BetterRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.wo, "field 'recommendRecycler'"), R.id.wo, "field 'recommendRecycler'");
  }

  @Override
  public void unbind(T target) {
    target.linear_goods_detail_recommend_base = null;
    target.recommendRecycler = null;
  }
}
