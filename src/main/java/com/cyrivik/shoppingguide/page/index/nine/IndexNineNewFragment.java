package com.cyrivik.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.aapush.bean.IntentDataBean;
import com.cyrivik.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.cyrivik.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.cyrivik.shoppingguide.ui.widget.HackyViewPager;
import com.cyrivik.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.cyrivik.shoppingguide.util.log.LogUtil;
import com.cyrivik.shoppingguide.util.track.PageTracker;
import com.cyrivik.shoppingguide.util.intent.IntentNavigator;

/**
 * Hosts a navigation RecyclerView, a tab indicator over a ViewPager, and loading and error
 * layouts, while IndexNinePresenter does the loading and reaches these views through the
 * IndexNineView getters. inflateRootView finds the swipe, coordinator and app-bar layouts, and
 * onCreateView binds the annotated fields. initView then builds the tab strip, allows
 * pull-to-refresh only while the app bar is fully expanded, and triggers the first lazy load. Push
 * intents are passed to the presenter as jump URLs, and the floating-button views are shared
 * through static fields that are cleared when the view is destroyed.
 */
public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexNineView {
    /**
     * Last offset reported by the AppBarLayout listener: 0 when the bar is fully expanded and
     * negative as it collapses.
     */
    public int verticalOffset = 0;
    /**
     * These static fields are shared by every instance: the latest initView overwrites them, and
     * any instance's onDestroyView sets them to null, after which the static getters return null.
     */
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    public SwipeToLoadLayout swipeToLoadLayout;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    private static RelativeLayout relativeFloatBtn;
    private IndexNinePresenter presenter;
    private TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    private CustomTabLayout tabLayout;
    /**
     * Both are set by handleNewIntent, and the flag is cleared as soon as the URL has gone to the
     * presenter.
     */
    private String jumpUrl = "";
    private boolean hasPendingJump = false;


    /********
     ***控件定义
     ********/
    //导航
    @Bind(R.id.wt)
    RecyclerView recyclerNineNewNavigation;
    //指示器
    @Bind(R.id.a06)
    FrameLayout indicatorBase;
    //ViewPager
    @Bind(R.id.a_e)
    HackyViewPager viewpager;
    //加载进度动画
    @Bind(R.id.q9)
    LinearLayout linearLoading;
    //获取信息失败重试布局
    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    //网络异常设置网络
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    //信息获取失败重试按钮
    @Bind(R.id.b0)
    Button btnErrorReload;

    /**
     * 是否不是返回键,点击了返回键时为 false
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Only KEYCODE_BACK gives false, and the event argument is never read; for example,
        // KEYCODE_MENU gives true whether the key is pressed or released.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 如果点击了返回键
            return false;
        } else {
            return true;
        }
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static IndexNineNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        // Storing the tag in the arguments bundle lets Android restore it when it recreates the
        // fragment.
        bundle.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the root view, and binding to it fills the @Bind fields, which
        // are null before this point.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void handleNewIntent(Intent intent) {
        LogUtil.debug("IndexNineNewFragment" + "---" + "onNewIntent" + "--push--" + "intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("IndexNineNewFragment" + "--" + "onNewIntent" + "-push-" + "intent_from_type-->" + intent_from_type);
        // Both extras must be present; an intent missing either one is logged and otherwise
        // ignored.
        if (intent_from_type != null && intentBean != null) {
            jumpUrl = intentBean.getUrl();
            hasPendingJump = true;
            LogUtil.debug("IndexNineNewFragment" + "--" + "onNewIntent" + "-push-" + "jumpPage-->" + jumpUrl);

            if (hasPendingJump) {
                // presenter is assigned only in initPresenter, so that must run before a push
                // intent arrives.
                presenter.handleJump(jumpUrl);
                hasPendingJump = false;
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // isPrepared becomes true only at the end of initView, so a call made earlier does
        // nothing.
        if (isVisibleToUser && isPrepared) {
            try {
                // Once an adapter is attached, later visibility changes skip the load instead of
                // fetching again.
                if (this.viewpager.getAdapter() == null) {
                    this.presenter.loadData(70002);
                }
            } catch (Exception e) {
                // Any exception, including one from a view that is not bound yet, is logged and
                // swallowed.
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reports a page visit each time the fragment becomes visible.
        PageTracker.trackPage(getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
        }
    }

    /**
     * 设置网络异常点击设置网络
     */
    public void setNetErrorClickListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentNavigator.openNetworkSetting(getActivity());
            }
        });

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void initView() {
        // The indicator layout is inflated with attachToRoot set to false and then added by hand,
        // so indicatorBase must already be bound; tabLayout is then looked up inside it.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.h9, indicatorBase, false));
        tabLayout = indicatorBase.findViewById(R.id.cm);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh starts disabled and is turned on again only by the offset listener below.
        swipeToLoadLayout.setRefreshEnabled(false);
        // These views are looked up in rootView rather than bound by ButterKnife, and the first
        // three go into the shared static fields.
        relativeFloatBtn = rootView.findViewById(R.id.x1);
        linearFloatBtnNum = rootView.findViewById(R.id.o_);
        linearFloatBtnToTop = rootView.findViewById(R.id.oa);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.a2p);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.a2q);

        // 仅在顶部完全展开时允许下拉刷新
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                verticalOffset = offset;
                // Example: a fully expanded bar reports 0, so refresh is enabled; after the header
                // scrolls up by 120 px the offset is -120 and refresh is disabled.
                if (verticalOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });

        // The fragment is marked prepared only after every view and listener is wired, so lazyLoad
        // can use viewpager and presenter.
        isPrepared = true;
        lazyLoad();

        //设置网络异常点击跳转网络设置
        setNetErrorClickListener();
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigns rootView and the three layout fields that initView reads.
        rootView = inflater.inflate(R.layout.bv, container, false);
        swipeToLoadLayout = rootView.findViewById(R.id.a00);
        coordinatorLayout = rootView.findViewById(R.id.bv);
        appBarLayout = rootView.findViewById(R.id.a9);
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNinePresenter(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh can reach this only while the app-bar offset is at least 0.
        presenter.refresh();
    }

    @Override
    public android.support.v4.app.FragmentManager getHostManager() {
        // Fragments added through the child manager are nested in this fragment and follow its
        // lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The seven bound fields are cleared here, and then the static float-button references are
        // dropped.
        ButterKnife.unbind(this);
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        relativeFloatBtn = null;
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
