/*
 * Fills the seven view fields of IndexDdqNewFragment from a source view by resource id and nulls
 * them again on unbind. Each lookup goes through findRequiredView, which fails with the quoted
 * field name when the id is absent from the layout. castView then hands the view back typed as the
 * target field.
 */
package com.cyrivik.shoppingguide.page.index.ddq;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app488815.R;

public class IndexDdqNewFragment$$ViewBinder<T extends IndexDdqNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused across all lookups. Each id here has to match the @Bind id on
        // the same field of the fragment, or the wrong view is assigned.
        View view;
        view = (View) finder.findRequiredView(source, R.id.xr, "field 'relativeTabBac'");
        target.relativeTabBac = finder.castView(view, R.id.xr, "field 'relativeTabBac'");
        view = (View) finder.findRequiredView(source, R.id.wq, "field 'recIndicator'");
        target.recIndicator = finder.castView(view, R.id.wq, "field 'recIndicator'");
        view = (View) finder.findRequiredView(source, R.id.a_e, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.a_e, "field 'viewpager'");
        view = (View) finder.findRequiredView(source, R.id.q9, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.q9, "field 'linearLoading'");
        view = (View) finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.qe, "field 'linearErrorReload'");
        view = (View) finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
        target.tvNetErrorGoNetSetting = finder.castView(view, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
        view = (View) finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.b0, "field 'btnErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // ButterKnife.unbind from the fragment's onDestroyView reaches this method. After it runs,
        // the fields stay null until bind runs again, so any code touching them in between gets
        // null.
        target.relativeTabBac = null;
        target.recIndicator = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
    }
}
