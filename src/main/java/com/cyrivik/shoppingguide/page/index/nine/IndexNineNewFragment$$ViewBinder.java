/*
 * Implements ButterKnife.ViewBinder for IndexNineNewFragment. ButterKnife.bind calls bind to fill
 * the fragment's seven view fields from the source by resource id. ButterKnife.unbind, called from
 * the fragment's onDestroyView, calls unbind to set those fields back to null.
 */
package com.cyrivik.shoppingguide.page.index.nine;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app488815.R;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView raises an error that names the field when the id is absent, and
        // castView converts the view to the field's declared type; either step failing stops the
        // binding of any later fields.
        target.recyclerNineNewNavigation = finder.castView((View) finder.findRequiredView(source, R.id.wt, "field 'recyclerNineNewNavigation'"), R.id.wt, "field 'recyclerNineNewNavigation'");
        target.indicatorBase = finder.castView((View) finder.findRequiredView(source, R.id.a06, "field 'indicatorBase'"), R.id.a06, "field 'indicatorBase'");
        target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.a_e, "field 'viewpager'"), R.id.a_e, "field 'viewpager'");
        target.linearLoading = finder.castView((View) finder.findRequiredView(source, R.id.q9, "field 'linearLoading'"), R.id.q9, "field 'linearLoading'");
        target.linearErrorReload = finder.castView((View) finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'"), R.id.qe, "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting = finder.castView((View) finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'"), R.id.a4g, "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = finder.castView((View) finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'"), R.id.b0, "field 'btnErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references keeps the fragment from holding views that have been destroyed;
        // these fields stay null until the next bind.
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
    }
}
