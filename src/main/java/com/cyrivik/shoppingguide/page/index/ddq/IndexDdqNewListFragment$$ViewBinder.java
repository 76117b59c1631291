/*
 * Fills the seven view fields of IndexDdqNewListFragment by resource id and nulls them on unbind.
 * findRequiredView fails with the quoted field name if an id is missing from the inflated layout,
 * and castView returns the view typed as the field. The error, loading and reload ids here are the
 * same ones the parent fragment's binder uses, so each layout needs its own views with those ids.
 */
package com.cyrivik.shoppingguide.page.index.ddq;

import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app488815.R;

public class IndexDdqNewListFragment$$ViewBinder<T extends IndexDdqNewListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.a03, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view, R.id.a03, "field 'recyclerGoodsList'");
        view = (View) finder.findRequiredView(source, R.id.a00, "field 'mSwipeToLoadLayout'");
        // Here the result of castView is cast explicitly; the other assignments rely on castView's
        // generic return type to match the field.
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.a00, "field 'mSwipeToLoadLayout'");
        view = (View) finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.qe, "field 'linearErrorReload'");
        view = (View) finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
        target.tvNetErrorGoNetSetting = finder.castView(view, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
        view = (View) finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.b0, "field 'btnErrorReload'");
        view = (View) finder.findRequiredView(source, R.id.q9, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.q9, "field 'linearLoading'");
        view = (View) finder.findRequiredView(source, R.id.x0, "field 'relativeEmptyBase'");
        target.relativeEmptyBase = finder.castView(view, R.id.x0, "field 'relativeEmptyBase'");
    }

    @Override
    public void unbind(T target) {
        // ButterKnife.unbind in the fragment's onDestroyView reaches this method. Afterwards every
        // bound field is null until the next bind, so presenter calls made through the view
        // getters in that window receive null.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
        target.linearLoading = null;
        target.relativeEmptyBase = null;
    }
}
