/*
 * Finds the container (R.id.pi) and the grid list (R.id.wn) of GoodsDetailModule6HotSale2 in the
 * source. It casts them to LinearLayout and BetterRecyclerView and stores them in the holder.
 * unbind nulls both fields.
 */
package com.cyrivik.shoppingguide.page.detail.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class GoodsDetailModule6HotSale2$$ViewBinder<T extends GoodsDetailModule6HotSale2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.linear_hot_sale_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.pi, "field 'linear_hot_sale_base'"), R.id.pi, "field 'linear_hot_sale_base'");
    // findRequiredView gets the field name so that ButterKnife can report which view was missing
    // if the id is not found in the source.
    target.hotRecyclerView = (BetterRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.wn, "field 'hotRecyclerView'"), R.id.wn, "field 'hotRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.linear_hot_sale_base = null;
    target.hotRecyclerView = null;
  }
}
