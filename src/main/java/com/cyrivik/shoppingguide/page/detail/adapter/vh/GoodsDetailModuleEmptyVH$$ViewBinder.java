/*
 * Finds the view with id R.id.er in the source, checks that it is a FrameLayout and stores it in
 * frame_empty_base of GoodsDetailModuleEmptyVH. unbind sets the field back to null.
 */
package com.cyrivik.shoppingguide.page.detail.adapter.vh;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app488815.R;

public class GoodsDetailModuleEmptyVH$$ViewBinder<T extends GoodsDetailModuleEmptyVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.frame_empty_base = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.er, "field 'frame_empty_base'"), R.id.er, "field 'frame_empty_base'");
  }

  @Override
  public void unbind(T target) {
    target.frame_empty_base = null;
  }
}
