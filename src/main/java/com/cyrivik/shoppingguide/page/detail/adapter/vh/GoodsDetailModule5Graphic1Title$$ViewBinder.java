/*
 * Finds the view with id R.id.is in the source, checks that it is a LinearLayout and stores it in
 * item_graphic_title of GoodsDetailModule5Graphic1Title. unbind clears that field again.
 */
package com.cyrivik.shoppingguide.page.detail.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app488815.R;

public class GoodsDetailModule5Graphic1Title$$ViewBinder<T extends GoodsDetailModule5Graphic1Title> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.item_graphic_title = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.is, "field 'item_graphic_title'"), R.id.is, "field 'item_graphic_title'");
  }

  @Override
  public void unbind(T target) {
    target.item_graphic_title = null;
  }
}
