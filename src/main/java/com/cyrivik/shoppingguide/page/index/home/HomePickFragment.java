/*
 * Shows the home screen's newly listed goods in a two-column grid with pull-to-refresh, while
 * PickPresenter does the requesting and opens URLs. initView reads page name, id and index from
 * the arguments, builds the grid, marks the fragment prepared and calls lazyLoad. The first
 * visible load requests goods; later loads only restore the visible position. handleNewIntent
 * passes a pushed URL to the presenter, through the static PickPresenter.pendingUrl and openUrl.
 * onRefresh reloads IndexHomeFragment, clears pendingUrl, requests goods and refreshes the
 * IndexActivity tab bar. Through RecyclerListView the fragment returns its own bound views, and
 * IndexHomeFragment's static float-button and top-bar widgets.
 */
package com.cyrivik.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.aapush.bean.IntentDataBean;
import com.cyrivik.shoppingguide.page.index.aindex.IndexActivity;
import com.cyrivik.shoppingguide.page.index.home.presenter.PickPresenter;
import com.cyrivik.shoppingguide.ui.fragment.base.BaseFragment;
import com.cyrivik.shoppingguide.util.log.LogUtil;
import com.cyrivik.shoppingguide.util.track.PageTracker;
import com.cyrivik.shoppingguide.util.intent.IntentNavigator;
import com.cyrivik.shoppingguide.util.recycler.HomeSpaceItemDecoration;

/**
 * 说明：今日上新
 */
public class HomePickFragment extends
        BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener,
        OnRefreshListener, RecyclerListView {


    /**
     * Valid only between onCreateView's bind and onDestroyView's unbind.
     */
    @Bind(R.id.a03)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.a00)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.b0)
    Button btnErrorReload;
    /**
     * These stay null until initView or onVisible copies them from the arguments.
     */
    private String pageName;
    private String pageId;
    private int pageIndex;


    /**
     * Strings are stored unchanged, so a null channel stays null and makes onVisible reread the
     * arguments.
     */
    public static HomePickFragment newInstance(String categoryName, String channel, int index) {
        Bundle args = new Bundle();
        args.putString("page_name", categoryName);
        args.putString("page_id", channel);
        args.putInt("page_index", index);
        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in initView and initPresenter. lazyLoad and onRefresh use them without a null check.
     */
    private GridLayoutManager layoutManager;
    private PickPresenter presenter;

    /**
     * lazyLoad sets all three to true when its guard passes. onInvisible clears isShowTop, and
     * onVisible sets it again when an activity is present.
     */
    private boolean isOtherBuyTimerStarted = false;
    private boolean isShowTop = false;
    private boolean isDataRequested = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container,
                savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void handleNewIntent(Intent newIntent) {
        LogUtil.debug("HomePickFragment----->" + newIntent);
        LogUtil.debug("HomePickFragment" + "---onNewIntent--push--intent-->" + newIntent);
        // Reads the push type text and the serialized jump data.
        String type = newIntent.getStringExtra("INTENT_FROM_TYPE");// 获取组件的消息推送intentFromType类型
        IntentDataBean bean = (IntentDataBean) newIntent.getSerializableExtra("intentBean");
        LogUtil.debug("HomePickFragment" + "--onNewIntent-push-intent_from_type-->" + type);
        // Both extras are required. The type is only checked for null, and the bean's jump type is
        // only logged.
        if (type != null && bean != null) {

            int jumpType = bean.getType();
            String jumpValue = bean.getUrl();

            LogUtil.debug("HomePickFragment" + "--onNewIntent-push-jumpType-->" + jumpType);
            LogUtil.debug("HomePickFragment" + "--onNewIntent-push-jumpValue-->" + jumpValue);

            // The URL is stored statically before openUrl runs; onRefresh later resets it to "".
            PickPresenter.pendingUrl = jumpValue;
            presenter.openUrl(jumpValue);
        }
    }

    @Override
    protected void onInvisible() {
        LogUtil.debug("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
        super.onInvisible();
        // Cleared on every hide, whether or not the view exists.
        isShowTop = false;
        if (isViewCreated && null != activity) {

        }
    }

    @Override
    protected void lazyLoad() {
        // Both flags are required. initView sets isPrepared itself, so a hidden tab waits for
        // another lazyLoad call.
        if (isVisibleToUser && isPrepared) {
            // Starts at 1 on every passing call and is replaced below when an adapter already
            // exists.
            presenter.setVisiblePosition(1);
            isOtherBuyTimerStarted = true;
            isDataRequested = true;
            isShowTop = true;
            // A null adapter means no goods are shown yet, so one request is made. Otherwise, with
            // items 0 to 5 visible, the position becomes 5.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.requestGoods();
            } else {
                presenter.setVisiblePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new PickPresenter(this);
    }


    /**
     * Lets the network-error text open the system network settings for the host activity.
     */
    public void initNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentNavigator.openNetworkSetting(getActivity());
                    }
                });
    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public boolean isFloatShown() {
        // Reads IndexHomeFragment's static flag, so every tab reports the same value.
        return IndexHomeFragment.isFloatShown;
    }

    @Override
    public LinearLayout getLinearTopBar() {
        // These widget getters hand back IndexHomeFragment's shared static views.
        return IndexHomeFragment.getLinearTodayPanel();
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexHomeFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return IndexHomeFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return IndexHomeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexHomeFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View getViewDivider() {
        return IndexHomeFragment.getViewFloatMask();
    }

    @Override
    public GridLayoutManager getGridLayout() {
        return layoutManager;
    }

    @Override
    public void onPageSelected(int position) {

    }


    @Override
    protected void initView() {


        // getInt falls back to 1 when page_index is missing.
        pageName = getArguments().getString("page_name");
        pageId = getArguments().getString("page_id");
        pageIndex = getArguments().getInt("page_index", 1);


        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(),
                2);
        recyclerNewsArrival.setLayoutManager(layoutManager);

        // Uses HomeSpaceItemDecoration with 5, unlike the category tab's decoration.
        recyclerNewsArrival.addItemDecoration(new HomeSpaceItemDecoration(getActivity().getApplicationContext(), 5));


        // 初始化
        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this); // 刷新加载更多监听
        initNetSettingClick();
    }


    @Override
    protected void inflateRootView(LayoutInflater localInflater, ViewGroup container,
                             Bundle bundle) {
        rootView = localInflater.inflate(
                R.layout.bj, container,
                false);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
        // Tracking and the isShowTop update are skipped while no activity is attached.
        if (null != activity) {
            isShowTop = true;
            // A null pageId means the arguments were not read yet; arguments built by newInstance
            // with a null channel also keep this true.
            if (null == pageId) {
                pageName = getArguments().getString("page_name");
                pageId = getArguments().getString("page_id");
                pageIndex = getArguments().getInt("page_index", 1);
            }
            PageTracker.trackPage(getContext(), pageName);
            PageTracker.trackPageDetail(getContext(),
                    pageIndex + "",
                    "",
                    pageName, pageId);
        }
    }


    @Override
    public void onRefresh() {
        // Reloads the parent page first, then resets the pending URL and requests goods for this
        // list.
        IndexHomeFragment.reloadPage();


        PickPresenter.pendingUrl = "";
        presenter.requestGoods();
        // Assumes the host is an IndexActivity; any other host fails this cast with a
        // ClassCastException.
        IndexActivity indexActivity = (IndexActivity) getActivity();
        indexActivity.refreshTabBar();
        indexActivity.showTabBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields after the base class tears down the view.
        ButterKnife.unbind(this);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }


    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume only log the two flags after the base call.
        LogUtil.debug("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
    }
}
