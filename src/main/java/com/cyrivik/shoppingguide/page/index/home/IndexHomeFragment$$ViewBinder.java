/*
 * Wires the fourteen @Bind fields of IndexHomeFragment to views found under a given source, and
 * clears them again. bind looks up each id with the finder and casts the view to the field's type.
 * unbind sets the same fields back to null, so both methods must list the same fields whenever a
 * binding is added to or removed from the fragment.
 */
package com.cyrivik.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app488815.R;

public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is required: with ButterKnife, a missing id makes findRequiredView throw, and
    // the quoted field text names the field in that error. The ids here must therefore exist in
    // whatever view the fragment passes in.
    View view;
    view = finder.findRequiredView(source, R.id.u3, "field 'linearTitleSearchBac'");
    target.linearTitleSearchBac = finder.castView(view, R.id.u3, "field 'linearTitleSearchBac'");
    view = finder.findRequiredView(source, R.id.a7a, "field 'tvTitleSearchDesc'");
    target.tvTitleSearchDesc = finder.castView(view, R.id.a7a, "field 'tvTitleSearchDesc'");
    view = finder.findRequiredView(source, R.id.u0, "field 'linearTitleFoot'");
    target.linearTitleFoot = finder.castView(view, R.id.u0, "field 'linearTitleFoot'");
    view = finder.findRequiredView(source, R.id.ub, "field 'linearTodayDeploy'");
    target.linearTodayDeploy = finder.castView(view, R.id.ub, "field 'linearTodayDeploy'");
    view = finder.findRequiredView(source, R.id.a06, "field 'tab'");
    target.tab = finder.castView(view, R.id.a06, "field 'tab'");
    view = finder.findRequiredView(source, R.id.tt, "field 'linearTab'");
    target.linearTab = finder.castView(view, R.id.tt, "field 'linearTab'");
    view = finder.findRequiredView(source, R.id.tv, "field 'linear_tab_pick'");
    target.linear_tab_pick = finder.castView(view, R.id.tv, "field 'linear_tab_pick'");
    view = finder.findRequiredView(source, R.id.a8e, "field 'tv_tab_pick'");
    target.tv_tab_pick = finder.castView(view, R.id.a8e, "field 'tv_tab_pick'");
    view = finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.qe, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    target.tvNetErrorGoNetSetting = finder.castView(view, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    view = finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.b0, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.ob, "field 'linearFloatClose'");
    target.linearFloatClose = finder.castView(view, R.id.ob, "field 'linearFloatClose'");
    view = finder.findRequiredView(source, R.id.fv, "field 'imageFloatContent'");
    target.imageFloatContent = finder.castView(view, R.id.fv, "field 'imageFloatContent'");
    // The divider field is declared as a plain View, so the found view is assigned directly with
    // no cast.
    view = finder.findRequiredView(source, R.id.a9t, "field 'viewCutLineIndicator'");
    target.viewCutLineIndicator = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field lets the fragment drop its references to the destroyed view tree;
    // IndexHomeFragment.onDestroyView reaches this method through ButterKnife.unbind.
    target.linearTitleSearchBac = null;
    target.tvTitleSearchDesc = null;
    target.linearTitleFoot = null;
    target.linearTodayDeploy = null;
    target.tab = null;
    target.linearTab = null;
    target.linear_tab_pick = null;
    target.tv_tab_pick = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
    target.linearFloatClose = null;
    target.imageFloatContent = null;
    target.viewCutLineIndicator = null;
  }
}
