/*
 * Finds the view with id R.id.ir in the source, checks that it is an ImageView and stores it in
 * item_graphic_pic of GoodsDetailModule5Graphic2. unbind sets the field back to null.
 */
package com.cyrivik.shoppingguide.page.detail.adapter.vh;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app488815.R;

public class GoodsDetailModule5Graphic2$$ViewBinder<T extends GoodsDetailModule5Graphic2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.item_graphic_pic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ir, "field 'item_graphic_pic'"), R.id.ir, "field 'item_graphic_pic'");
  }

  @Override
  public void unbind(T target) {
    target.item_graphic_pic = null;
  }
}
