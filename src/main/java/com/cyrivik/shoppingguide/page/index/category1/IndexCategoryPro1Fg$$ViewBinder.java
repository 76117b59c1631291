/*
 * Connects the fragment's seven annotated view fields to views in its layout and releases them
 * again. bind looks up each view by its resource id in the given source, requires it to exist and
 * casts it to the field's type. unbind sets the same seven fields back to null. ButterKnife.bind
 * and ButterKnife.unbind in the fragment drive these two calls, in that order.
 */
package com.cyrivik.shoppingguide.page.index.category1;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app488815.R;

public class IndexCategoryPro1Fg$$ViewBinder<T extends IndexCategoryPro1Fg>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The description string is what ButterKnife reports if the view is absent or has the
        // wrong type, so it names the target field. A missing required view makes binding fail
        // instead of leaving the field null.
        target.linearSearchKeywordBac = (LinearLayout) finder
                .castView((View) finder.findRequiredView(source, R.id.u3, "field 'linearSearchKeywordBac'"),
                        R.id.u3, "field 'linearSearchKeywordBac'");
        target.tvSearch = (TextView) finder
                .castView((View) finder.findRequiredView(source, R.id.a7a, "field 'tvSearch'"),
                        R.id.a7a, "field 'tvSearch'");
        target.linearLoading = (LinearLayout) finder
                .castView((View) finder.findRequiredView(source, R.id.q9, "field 'linearLoading'"),
                        R.id.q9, "field 'linearLoading'");
        target.linearCategoryBase = (LinearLayout) finder
                .castView((View) finder.findRequiredView(source, R.id.nj, "field 'linearCategoryBase'"), R.id.nj,
                        "field 'linearCategoryBase'");
        target.linearErrorReload = (LinearLayout) finder
                .castView((View) finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'"), R.id.qe,
                        "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting = (TextView) finder
                .castView((View) finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'"), R.id
                        .a4g, "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = (Button) finder
                .castView((View) finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'"),
                        R.id.b0, "field 'btnErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every reference lets a destroyed layout's views be collected. It also lets
        // later null checks in the fragment, such as the one in showErrorView, see that the views
        // are gone.
        target.linearSearchKeywordBac = null;
        target.tvSearch = null;
        target.linearLoading = null;
        target.linearCategoryBase = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
    }
}
