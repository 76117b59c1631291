/*
 * Connects an IndexCollectFragment's view fields to the views of its inflated layout, and clears
 * them again. bind looks up each view by resource id in the given source, casts it to the field's
 * declared type and stores it on the target. unbind sets each of those same fields back to null.
 * The fragment calls ButterKnife.bind right after its base class creates the view and
 * ButterKnife.unbind in onDestroyView. Its fields are therefore usable only between those two
 * calls.
 */
package com.cyrivik.shoppingguide.page.index.favorite;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app488815.R;

/**
 *  首页-我的收藏(收藏)
 */

public class IndexCollectFragment$$ViewBinder<T extends IndexCollectFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each field takes the same two steps: findRequiredView, then castView. findRequiredView fails
	 * with an error naming the quoted field when the id is absent from source, so a layout lacking
	 * any of these ids fails here and not later with a null field. castView converts the view to
	 * the field's type, so a view of the wrong class also fails at bind time. The quoted text only
	 * feeds those error messages.
	 */
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// One scratch variable is reused for every lookup; only the target's fields keep the
		// views.
		View view;
		// The title text; initView later sets it to an empty string.
		view = finder.findRequiredView(source, R.id.a37, "field 'tvGoodsListTitle'");
		target.tvGoodsListTitle = finder.castView(view, R.id.a37, "field 'tvGoodsListTitle'");

		view = finder.findRequiredView(source, R.id.q6, "field 'linearRightBack'");
		target.linearRightBack = finder.castView(view, R.id.q6, "field 'linearRightBack'");


		// The manage row and its label text, which the fragment exposes to its presenter through
		// getCollectManageLayout and getCollectManageText.
		view = finder.findRequiredView(source, R.id.nq, "field 'linear_collect_manage'");
		target.linear_collect_manage = finder.castView(view, R.id.nq, "field 'linear_collect_manage'");
		view = finder.findRequiredView(source, R.id.a1v, "field 'tv_collect_manage'");
		target.tv_collect_manage = finder.castView(view, R.id.a1v, "field 'tv_collect_manage'");

		// The invalid-item group has seven fields: a base row, a checkbox row, the checkbox, a
		// reminder text, and a number text placed between two bracket texts.
		view = finder.findRequiredView(source, R.id.pl, "field 'linear_invalid_base'");
		target.linear_invalid_base = finder.castView(view, R.id.pl, "field 'linear_invalid_base'");
		view = finder.findRequiredView(source, R.id.pm, "field 'linear_invalid_cbx'");
		target.linear_invalid_cbx = finder.castView(view, R.id.pm, "field 'linear_invalid_cbx'");
		view = finder.findRequiredView(source, R.id.bi, "field 'checkbox_collect_invalid'");
		target.checkbox_collect_invalid = finder.castView(view, R.id.bi, "field 'checkbox_collect_invalid'");
		view = finder.findRequiredView(source, R.id.a1u, "field 'tv_collect_invalid_remind'");
		target.tv_collect_invalid_remind = finder.castView(view, R.id.a1u, "field 'tv_collect_invalid_remind'");
		view = finder.findRequiredView(source, R.id.a1r, "field 'tv_collect_invalid_bracket1'");
		target.tv_collect_invalid_bracket1 = finder.castView(view, R.id.a1r, "field 'tv_collect_invalid_bracket1'");
		view = finder.findRequiredView(source, R.id.a1t, "field 'tv_collect_invalid_num'");
		target.tv_collect_invalid_num = finder.castView(view, R.id.a1t, "field 'tv_collect_invalid_num'");
		view = finder.findRequiredView(source, R.id.a1s, "field 'tv_collect_invalid_bracket2'");
		target.tv_collect_invalid_bracket2 = finder.castView(view, R.id.a1s, "field 'tv_collect_invalid_bracket2'");

		// The all-items group mirrors the invalid group field for field, with its own ids and in
		// the same order.
		view = finder.findRequiredView(source, R.id.nb, "field 'linear_all_base'");
		target.linear_all_base = finder.castView(view, R.id.nb, "field 'linear_all_base'");
		view = finder.findRequiredView(source, R.id.nc, "field 'linear_all_cbx'");
		target.linear_all_cbx = finder.castView(view, R.id.nc, "field 'linear_all_cbx'");
		view = finder.findRequiredView(source, R.id.bh, "field 'checkbox_collect_all'");
		target.checkbox_collect_all = finder.castView(view, R.id.bh, "field 'checkbox_collect_all'");
		view = finder.findRequiredView(source, R.id.a1q, "field 'tv_collect_all_remind'");
		target.tv_collect_all_remind = finder.castView(view, R.id.a1q, "field 'tv_collect_all_remind'");
		view = finder.findRequiredView(source, R.id.a1n, "field 'tv_collect_all_bracket1'");
		target.tv_collect_all_bracket1 = finder.castView(view, R.id.a1n, "field 'tv_collect_all_bracket1'");
		view = finder.findRequiredView(source, R.id.a1p, "field 'tv_collect_all_num'");
		target.tv_collect_all_num = finder.castView(view, R.id.a1p, "field 'tv_collect_all_num'");
		view = finder.findRequiredView(source, R.id.a1o, "field 'tv_collect_all_bracket2'");
		target.tv_collect_all_bracket2 = finder.castView(view, R.id.a1o, "field 'tv_collect_all_bracket2'");

		view = finder.findRequiredView(source, R.id.np, "field 'linear_collect_delete'");
		target.linear_collect_delete = finder.castView(view, R.id.np, "field 'linear_collect_delete'");

		// The list and its swipe container. initView registers the fragment as the refresh
		// listener on mSwipeToLoadLayout, so these must be bound before initView runs.
		view = finder.findRequiredView(source, R.id.a03, "field 'recyclerGoodsList'");
		target.recyclerGoodsList = finder.castView(view, R.id.a03, "field 'recyclerGoodsList'");
		view = finder.findRequiredView(source, R.id.a00, "field 'mSwipeToLoadLayout'");
		target.mSwipeToLoadLayout = finder.castView(view, R.id.a00, "field 'mSwipeToLoadLayout'");

		// These are the floating-button views, grouped under a floating-button comment in the
		// fragment.
		view = finder.findRequiredView(source, R.id.x1, "field 'relativeFloatBtn'");
		target.relativeFloatBtn = finder.castView(view, R.id.x1, "field 'relativeFloatBtn'");
		view = finder.findRequiredView(source, R.id.o_, "field 'linearFloatBtnNum'");
		target.linearFloatBtnNum = finder.castView(view, R.id.o_, "field 'linearFloatBtnNum'");
		view = finder.findRequiredView(source, R.id.a2p, "field 'tvFloatBtnNumCurrent'");
		target.tvFloatBtnNumCurrent = finder.castView(view, R.id.a2p, "field 'tvFloatBtnNumCurrent'");
		view = finder.findRequiredView(source, R.id.a2q, "field 'tvFloatBtnNumTotal'");
		target.tvFloatBtnNumTotal = finder.castView(view, R.id.a2q, "field 'tvFloatBtnNumTotal'");
		view = finder.findRequiredView(source, R.id.oa, "field 'linearFloatBtnToTop'");
		target.linearFloatBtnToTop = finder.castView(view, R.id.oa, "field 'linearFloatBtnToTop'");
		// These are the error and loading panels. initView attaches the fragment's click listener
		// to tvNetErrorGoNetSetting.
		view = finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'");
		target.linearErrorReload = finder.castView(view, R.id.qe, "field 'linearErrorReload'");
		view = finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
		target.tvNetErrorGoNetSetting = finder.castView(view, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
		view = finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'");
		target.btnErrorReload = finder.castView(view, R.id.b0, "field 'btnErrorReload'");
		view = finder.findRequiredView(source, R.id.q9, "field 'linearLoading'");
		target.linearLoading = finder.castView(view, R.id.q9, "field 'linearLoading'");
		view = finder.findRequiredView(source, R.id.ck, "field 'tvLoadingMessage'");
		target.tvLoadingMessage = finder.castView(view, R.id.ck, "field 'tvLoadingMessage'");

		// The not-logged-in panel and its go-to-login view.
		view = finder.findRequiredView(source, R.id.qh, "field 'linear_not_login'");
		target.linear_not_login = finder.castView(view, R.id.qh, "field 'linear_not_login'");
		view = finder.findRequiredView(source, R.id.b4, "field 'btn_to_login'");
		target.btn_to_login = finder.castView(view, R.id.b4, "field 'btn_to_login'");
	}

	/**
	 * Nulls each of the 33 fields that bind assigned, so the fragment stops referencing the
	 * destroyed view tree. Any read after this, including through the CollectView getters, yields
	 * null.
	 */
	@Override public void unbind(T target) {
		target.tvGoodsListTitle = null;
		target.linearRightBack = null;


		target.linear_collect_manage = null;
		target.tv_collect_manage = null;

		target.linear_invalid_base = null;
		target.linear_invalid_cbx = null;
		target.checkbox_collect_invalid = null;
		target.tv_collect_invalid_remind = null;
		target.tv_collect_invalid_bracket1 = null;
		target.tv_collect_invalid_num = null;
		target.tv_collect_invalid_bracket2 = null;

		target.linear_all_base = null;
		target.linear_all_cbx = null;
		target.checkbox_collect_all = null;
		target.tv_collect_all_remind = null;
		target.tv_collect_all_bracket1 = null;
		target.tv_collect_all_num = null;
		target.tv_collect_all_bracket2 = null;

		target.linear_collect_delete = null;


		target.recyclerGoodsList = null;
		target.mSwipeToLoadLayout = null;
		target.relativeFloatBtn = null;
		target.linearFloatBtnNum = null;
		target.tvFloatBtnNumCurrent = null;
		target.tvFloatBtnNumTotal = null;
		target.linearFloatBtnToTop = null;
		target.linearErrorReload = null;
		target.tvNetErrorGoNetSetting = null;
		target.btnErrorReload = null;
		target.linearLoading = null;
		target.tvLoadingMessage = null;


		target.linear_not_login = null;
		target.btn_to_login = null;
	}
}
