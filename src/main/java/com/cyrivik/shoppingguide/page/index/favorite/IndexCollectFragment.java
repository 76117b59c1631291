/*
 * Shows the user's saved goods on a home-page tab. It has a manage mode with checkbox groups, a
 * delete bar, pull-to-refresh, and error, loading and not-logged-in panels. Views are bound after
 * the base class creates the root view and are handed to a CollectPresenterImpl through the
 * CollectView getters. initPresenter builds the presenter, and initView calls its init and then
 * requestData(70002). Each time the fragment becomes visible, and on each pull-to-refresh, it
 * calls requestData(70001). On the first visible pass it also opens UserLoginActivity if the user
 * is not logged in.
 */
package com.cyrivik.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.page.favorite.CollectView;
import com.cyrivik.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.cyrivik.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.cyrivik.shoppingguide.page.personal.login.UserLoginActivity;
import com.cyrivik.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.cyrivik.shoppingguide.util.log.LogUtil;
import com.cyrivik.shoppingguide.util.common.LoginChecker;
import com.cyrivik.shoppingguide.util.intent.IntentNavigator;
import com.cyrivik.shoppingguide.util.track.PageTracker;
import rx.subscriptions.CompositeSubscription;

/***
 * 首页-我的收藏(收藏)Fragment
 */

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, CollectView
{

	@Bind(R.id.a37)
	TextView tvGoodsListTitle;
	@Bind(R.id.q6)
	LinearLayout linearRightBack;


	@Bind(R.id.nq)
	LinearLayout linear_collect_manage;
	@Bind(R.id.a1v)
	TextView  tv_collect_manage;


	@Bind(R.id.pl)
	LinearLayout linear_invalid_base;
	@Bind(R.id.pm)
	LinearLayout linear_invalid_cbx;
	@Bind(R.id.bi)
	CheckBox checkbox_collect_invalid;
	@Bind(R.id.a1u)
	TextView tv_collect_invalid_remind;
	@Bind(R.id.a1r)
	TextView tv_collect_invalid_bracket1;
	@Bind(R.id.a1t)
	TextView tv_collect_invalid_num;
	@Bind(R.id.a1s)
	TextView tv_collect_invalid_bracket2;


	@Bind(R.id.nb)
	LinearLayout linear_all_base;
	@Bind(R.id.nc)
	LinearLayout linear_all_cbx;
	@Bind(R.id.a1q)
	TextView tv_collect_all_remind;
	@Bind(R.id.bh)
	CheckBox checkbox_collect_all;
	@Bind(R.id.a1n)
	TextView tv_collect_all_bracket1;
	@Bind(R.id.a1p)
	TextView tv_collect_all_num;
	@Bind(R.id.a1o)
	TextView tv_collect_all_bracket2;
	@Bind(R.id.np)
	LinearLayout linear_collect_delete;//删除

	/**
	 * A new instance is created on every root-view inflation in inflateRootView.
	 */
	protected CompositeSubscription subscriptions;
	@Bind(R.id.a03)
	RecyclerView recyclerGoodsList;
	@Bind(R.id.a00)
	SwipeToLoadLayout mSwipeToLoadLayout;


	// 悬浮按钮
	@Bind(R.id.x1)
	RelativeLayout relativeFloatBtn;
	@Bind(R.id.o_)
	LinearLayout linearFloatBtnNum;
	@Bind(R.id.a2p)
	TextView tvFloatBtnNumCurrent;
	@Bind(R.id.a2q)
	TextView tvFloatBtnNumTotal;
	@Bind(R.id.oa)
	LinearLayout linearFloatBtnToTop;

	@Bind(R.id.qe)
	LinearLayout linearErrorReload;
	@Bind(R.id.a4g)
	TextView tvNetErrorGoNetSetting;
	@Bind(R.id.b0)
	Button btnErrorReload;

	@Bind(R.id.q9)
	LinearLayout linearLoading;
	@Bind(R.id.ck)
	TextView tvLoadingMessage;

	@Bind(R.id.qh)
	LinearLayout linear_not_login;      //未登录
	@Bind(R.id.b4)
	TextView btn_to_login;              //去登录


	/**
	 * Set in initPresenter. initView, onVisible and loadData all call through it, so it must be
	 * set before any of them runs.
	 */
	private CollectPresenter presenter;
	/**
	 * Replaced with an empty string in initView before it is ever shown.
	 */
	private String title = "Title";
	/**
	 * Becomes true after the first checkLogin call on either branch, so the login screen is opened
	 * at most once per fragment instance.
	 */
	private boolean loginChecked = false;
	// 检查登录
	private void checkLogin(){
		// Runs on every visible pass, but only the first pass does anything. Example: logged out
		// on the first pass opens login and sets the flag, so a later pass does nothing even if
		// the user is still logged out.
		if (!loginChecked)
		{
			if (!LoginChecker.isLoggedIn(getContext()))
			{
				Intent intent = new Intent(getActivity(), UserLoginActivity.class);
				getActivity().startActivity(intent);
				loginChecked = true;
			}else{
				loginChecked = true;
			}
		}
	}

	/**
	 * The tag is stored in the arguments Bundle, which the framework keeps when it recreates the
	 * fragment.
	 */
	public static IndexCollectFragment newInstance(String tag)
	{
		Bundle bundle = new Bundle();
		bundle.putString("tag", tag);
		IndexCollectFragment fragment = new IndexCollectFragment();
		fragment.setArguments(bundle);
		return fragment;
	}


	/**
	 * The getters below return the bound fields directly. They are null before binding and after
	 * onDestroyView, so the presenter must only use them while the view exists.
	 */
	@Override
	public CheckBox getCheckboxCollectAll() {
		return checkbox_collect_all;
	}

	@Override
	public TextView getCollectManageText() {
		return tv_collect_manage;
	}

	@Override
	public TextView getCollectAllRemindText() {
		return tv_collect_all_remind;
	}

	@Override
	public LinearLayout getInvalidBaseLayout() {
		return linear_invalid_base;
	}

	@Override
	public LinearLayout getInvalidCbxLayout() {
		return linear_invalid_cbx;
	}

	@Override
	public TextView getCollectAllBracket1() {
		return tv_collect_all_bracket1;
	}

	@Override
	public TextView getCollectAllNum() {
		return tv_collect_all_num;
	}

	@Override
	public TextView getCollectAllBracket2() {
		return tv_collect_all_bracket2;
	}

	@Override
	public RecyclerView getGoodsRecycler() {
		return recyclerGoodsList;
	}

	@Override
	public LinearLayout getCollectDeleteLayout() {
		return linear_collect_delete;
	}

	@Override
	public SwipeToLoadLayout getSwipeLayout() {
		return mSwipeToLoadLayout;
	}

	@Override
	public LinearLayout getErrorReloadLayout() {
		return linearErrorReload;
	}

	@Override
	public Button getErrorReloadButton() {
		return btnErrorReload;
	}

	@Override
	public LinearLayout getLoadingLayout() {
		return linearLoading;
	}

	@Override
	public TextView getLoadingMessage() {
		return tvLoadingMessage;
	}

	@Override
	public LinearLayout getNotLoginLayout() {
		return linear_not_login;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
						 Bundle savedInstanceState)
	{
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binds the fields to the view the base class produced; every id listed in the binder must
		// exist in that view.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void handleNewIntent(Intent intent)
	{

	}

	@Override
	protected void lazyLoad()
	{
		// Both flags are required. isPrepared turns true only in initView, so a call before the
		// view is set up does nothing.
		if (isVisibleToUser && isPrepared)
		{
			try
			{
				isVisibleToUser = true;
			}catch (Exception e)
			{
				LogUtil.error("IndexFragments-error-->"+e.toString());
			}
		}
	}

	// 当前Fragment对用户可见的时候
	@Override
	protected void onVisible()
	{
		super.onVisible();
		// Guards against a visibility change arriving before the view exists, when presenter calls
		// would reach null views.
		if(isViewCreated){

			// Uses the same code as loadData, so becoming visible and pulling to refresh trigger
			// the same request.
			presenter.requestData(70001);

			LogUtil.debug("IndexPersonalFragment-onVisible->");
			// 页面流量统计

			checkLogin();
			// Records the page view with an empty page name.
			PageTracker.trackPage(this.getContext(),"");
		}
	}

	// 当前Fragment对用户不可见的时候
	@Override
	protected void onInvisible()
	{
		super.onInvisible();
		if(isViewCreated){
			LogUtil.debug("IndexPersonalFragment-onInvisible->");
		}
	}

	@Override
	protected void initView()
	{
		// Set before the lazyLoad call at the end of this method, so its guard can pass.
		isPrepared = true;
		mSwipeToLoadLayout.setOnRefreshListener(this);
		tvNetErrorGoNetSetting.setOnClickListener(this);
		title = "";
		tvGoodsListTitle.setText(title);

		presenter.init();
		// The first request uses 70002, which differs from the 70001 used for visibility and
		// refresh.
		presenter.requestData(70002);

		lazyLoad();
	}

	@Override
	protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false leaves the container to attach the view.
		rootView = inflater.inflate(R.layout.bq, container, false);
		subscriptions = new CompositeSubscription();
	}

	@Override
	public void initPresenter() {
		presenter = new CollectPresenterImpl(this);
	}

	@Override
	public void loadData() {
		presenter.requestData(70001);
	}

	// 下拉刷新
	@Override
	public void onRefresh() {
		// Pull-to-refresh goes through loadData rather than calling the presenter directly.
		loadData();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Unbinds after super, so every bound field is null from here on.
		ButterKnife.unbind(this);
	}

	@Override
	public Activity getHostActivity() {
		return getActivity();
	}

	@Override
	public void onClick(View v) {

		// Only the network-settings text has this listener registered, in initView, so this one
		// case is the only click handled.
		switch (v.getId())
		{

			case R.id.a4g:
				IntentNavigator.openNetworkSetting(getActivity());
				break;

		}

	}



	@Override
	public CheckBox getCheckboxCollectInvalid() {
		return checkbox_collect_invalid;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		LogUtil.debug("IndexPersonalFragment-onPause->");
	}

	@Override
	public void onResume()
	{
		// Apart from super, this method only logs; the empty isViewCreated block adds no
		// behaviour.
		super.onResume();

		if(isViewCreated){
		}
		LogUtil.debug("IndexPersonalFragment-onResume->");

	}

	@Override
	public TextView getCollectInvalidRemindText() {
		return tv_collect_invalid_remind;
	}

	@Override
	public TextView getCollectInvalidBracket1() {
		return tv_collect_invalid_bracket1;
	}

	@Override
	public TextView getCollectInvalidNum() {
		return tv_collect_invalid_num;
	}

	@Override
	public TextView getCollectInvalidBracket2() {
		return tv_collect_invalid_bracket2;
	}

	@Override
	public LinearLayout getCollectAllBaseLayout() {
		return linear_all_base;
	}

	@Override
	public LinearLayout getCollectAllCbxLayout() {
		return linear_all_cbx;
	}

	@Override
	public LinearLayout getCollectManageLayout() {
		return linear_collect_manage;
	}
}
