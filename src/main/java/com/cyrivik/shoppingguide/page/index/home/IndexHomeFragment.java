/*
 * Hosts the home screen: a category ViewPager under a custom tab strip, a search box, a
 * browse-history entry, a network-error panel, and a pop-up category grid behind a dimming mask.
 * inflateRootView caches the pager and pop-up views in static fields, and initPresenter creates a
 * HomeDataHolder over this fragment. initView then wires the listeners and asks that presenter to
 * load data and build the pages, so both earlier steps must have run first. The pop-up state,
 * views and presenter are static, so the static entry points reloadPage and handleBackKey act on
 * them without an instance. onDestroyView clears all of them.
 */
package com.cyrivik.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.aapush.bean.IntentDataBean;
import com.cyrivik.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.cyrivik.shoppingguide.page.index.home.presenter.HomeDataHolder;
import com.cyrivik.shoppingguide.page.index.home.presenter.PickPresenter;
import com.cyrivik.shoppingguide.core.stat.StatisticsManager;
import com.cyrivik.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.cyrivik.shoppingguide.ui.widget.HackyViewPager;
import com.cyrivik.shoppingguide.ui.widget.MyGridView;
import com.cyrivik.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.cyrivik.shoppingguide.util.common.DimenUtil;
import com.cyrivik.shoppingguide.util.log.LogUtil;
import com.cyrivik.shoppingguide.util.track.PageTracker;
import com.cyrivik.shoppingguide.util.intent.IntentNavigator;

/**
 * 首页总容器
 */

public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {

    @Bind(R.id.u3)
    LinearLayout linearTitleSearchBac;// 搜索容器
    @Bind(R.id.a7a)
    TextView tvTitleSearchDesc;  // 搜索框提示文字
    @Bind(R.id.u0)
    LinearLayout linearTitleFoot; // 浏览记录入口
    @Bind(R.id.ub)
    LinearLayout linearTodayDeploy; // 展开入口
    @Bind(R.id.a06)
    FrameLayout tab;  // 顶部标签整体布局
    @Bind(R.id.tt)
    LinearLayout linearTab;  // 顶部标签内部布局
    @Bind(R.id.tv)
    LinearLayout linear_tab_pick; // 精选标签
    @Bind(R.id.a8e)
    TextView tv_tab_pick; // 精选

    /**
     * Found inside the tab layout that initView inflates, not bound by ButterKnife, so it is null
     * until initView runs.
     */
    private CustomTabLayout tabLayout;

    // 网络异常
    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.b0)
    Button btnErrorReload;

    @Bind(R.id.ob)
    LinearLayout linearFloatClose; // 关闭弹出层入口

    @Bind(R.id.fv)
    ImageView imageFloatContent;

    @Bind(R.id.a9t)
    View viewCutLineIndicator;

    /**
     * Static so that the static methods here can reach it without an instance; it is set in
     * inflateRootView and cleared in onDestroyView.
     */
    public static HackyViewPager viewPager;
    /**
     * Reset to false in onDestroyView, so a recreated page starts out as not yet loaded.
     */
    public static boolean isPageLoaded = false;

    // 悬浮层
    private static LinearLayout linearFloatMask;
    private static View viewFloatMask;
    private static View viewFloatClose;
    private static ImageView imageFloatArrow;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static TextView tvFloatCount;
    private static MyGridView gridFloatCategory;

    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearTabBar;
    /**
     * Mirrors the last value passed to toggleFloatPanel, even when a hide request finds the panel
     * already closed.
     */
    public static boolean isFloatShown = false;
    private static Animation animFloatIn;
    private static Animation animGridIn;
    private static Animation animGridOut;
    private static int floatState; // 平常是0 点击一次后变成1 点击遮罩层和点击精选后变回0

    private static LinearLayout linearTodayPanel;
    /**
     * Created by initPresenter and nulled in onDestroyView; reloadPage and initView dereference
     * it, so they need it to be set.
     */
    private static HomeDataHolder indexHomePresenter;

    private VisibilityListener visibilityListener;

    /**
     * 重新加载页面
     */
    public static void reloadPage() {
        // Reloads the data and rebuilds the pop-up views, but does not call initPageViews as
        // initView does.
        indexHomePresenter.loadData();
        indexHomePresenter.initFloatViews();
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    /**
     * Stores the given tag in the arguments under the key "tag".
     */
    public static IndexHomeFragment newInstance(String tag) {
        IndexHomeFragment f = new IndexHomeFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields through IndexHomeFragment$$ViewBinder on the view that the base
        // class returns.
        ButterKnife.bind(this, view);
        LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    // 推送
    @Override
    public void handleNewIntent(Intent intent) {
        LogUtil.debug("IndexHomeFragment---onNewIntent--push--intent-->" + intent);
        // Acts only when both the source-type extra and an IntentDataBean are present. Type 6
        // closes the pop-up and lets the presenter open the URL. Type 13 jumps to page 0 without
        // animation and forwards the intent to that page's child fragment once pages exist.
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("IndexHomeFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type != null && intentBean != null) {
            int type = intentBean.getType();
            if (type == 6) {
                String url = intentBean.getUrl();
                toggleFloatPanel(false);
                indexHomePresenter.openUrl(url);
            } else if (type == 13) {
                viewPager.setCurrentItem(0, false);
                if (viewPager.getAdapter().getCount() > 0) {
                    indexHomePresenter.getChildFragment(0).handleNewIntent(intent);
                } else {
                    // 页面还没加载：链接等精选页加载完再打开
                    PickPresenter.pendingUrl = intentBean.getUrl();
                }
            }
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reports the page to tracking with an empty name each time it becomes visible, then
        // notifies the listener if one has been set.
        PageTracker.trackPage(getContext(), "");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);

        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        if (isViewCreated) {
            LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    public void setupNetErrorListener() {

        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openNetworkSetting(getActivity());
            }
        });
    }

    @Override
    protected void initView() {
        // 顶部栏
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.h6, tab, false));

        tabLayout = this.tab.findViewById(R.id.cm);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        // The scroll offset is 28dp, converted to pixels for the device density and then negated.
        tabLayout.setScrollOffset(-DimenUtil.dpToPx(28.0));

        // Presenter
        indexHomePresenter.loadData();
        indexHomePresenter.initPageViews();
        indexHomePresenter.initFloatViews();

        // 搜索
        linearTitleSearchBac.setOnClickListener(this);
        // 历史浏览
        linearTitleFoot.setOnClickListener(this);

        // Starts closed, so the first tap on the deploy entry opens the pop-up.
        floatState = 0;

        // 关闭悬浮层
        viewFloatClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFloatPanel(false);
            }
        });

        linearFloatMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFloatPanel(false);
            }
        });


        // 展开分类悬浮层、点击打开入口
        // floatState 0=默认准备好 1=弹出悬浮层
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading the arrow animation here makes animFloatIn non-null before
                // toggleFloatPanel(true) calls reset on it.
                animFloatIn = AnimationUtils.loadAnimation(activity, R.anim.a6);
                imageFloatArrow.setAnimation(animFloatIn);

                if (floatState == 0) {
                    setupGridListener();
                    toggleFloatPanel(true);
                } else if (floatState == 1) {
                    toggleFloatPanel(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        // 监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pick label sits outside the tab strip, so it is recolored by hand: it gets
                // color bo only when page 0 is selected, and al for any other page.
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.bo));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.al));
                }

            }
        });

        // 精选
        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start; selectTab then closes the pop-up and
                // animates the pager to page 0.
                tabLayout.scrollTo(0, 0);
                selectTab(0);
            }
        });

        setupNetErrorListener();
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These findViewById lookups are not ButterKnife bindings, so onDestroyView must null the
        // static fields by hand.
        rootView = inflater.inflate(R.layout.bu, container, false);

        // 首页分类List
        IndexHomeFragment.viewPager = rootView.findViewById(R.id.a_e);

        // 悬浮层
        linearFloatMask = rootView.findViewById(R.id.n0);
        imageFloatArrow = rootView.findViewById(R.id.i8);
        gridFloatCategory = rootView.findViewById(R.id.f7);
        tvFloatCount = rootView.findViewById(R.id.a8l);
        viewFloatClose = rootView.findViewById(R.id.a_1);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.a2p);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.a2q);
        linearFloatBtnNum = rootView.findViewById(R.id.o_);
        linearFloatBtnToTop = rootView.findViewById(R.id.oa);
        relativeFloatBtn = rootView.findViewById(R.id.x1);
        linearTabBar = rootView.findViewById(R.id.u4);

        linearTodayPanel = rootView.findViewById(R.id.d5);

        viewFloatMask = rootView.findViewById(R.id.a9s);
    }

    @Override
    public void initPresenter() {
        // Passes this fragment to the new HomeDataHolder and keeps that holder in the static field
        // that reloadPage and the click handlers use.
        indexHomePresenter = new HomeDataHolder(this);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the ButterKnife fields; the static views, the presenter and activity
        // are nulled below, so no static field still refers to this view tree.
        ButterKnife.unbind(this);
        StatisticsManager.setPageId("-1");
        // 页面销毁，重置数据
        isPageLoaded = false;
        viewPager = null;
        viewFloatMask = linearFloatMask = linearFloatBtnNum = linearFloatBtnToTop = linearTabBar = linearTodayPanel = null;
        viewFloatClose = tvFloatBtnNumCurrent = tvFloatBtnNumTotal = tvFloatCount = null;
        imageFloatArrow = null;
        gridFloatCategory = null;
        relativeFloatBtn = null;
        indexHomePresenter = null;
        activity = null;
        LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public void onClick(View view) {
        // Only the search box (u3) and the history entry (u0) register this listener.
        switch (view.getId()) {
            case R.id.u3:
                // 打开搜索模块
                openSearch();
                break;
            case R.id.u0:
                // 打开历史浏览
                openBrowseHistory();
                break;
            default:
                break;
        }
    }

    // 处理返回按钮动作，非返回键一律返回true
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Back with the pop-up mask showing closes the pop-up and consumes the key. Back with the
        // mask hidden returns false, leaving the key to the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linearFloatMask.isShown()) {
                toggleFloatPanel(false);
                return true;
            }
            return false;
        }

        return true;
    }

    private void selectTab(int position) {
        // Closing the pop-up first means a page switch from the grid or from the pick label always
        // leaves the pop-up hidden.
        toggleFloatPanel(false);
        viewPager.setCurrentItem(position, true);
    }

    // 设置分类点击监听
    private void setupGridListener() {
        // Runs each time the pop-up opens from the deploy entry, rebuilding the grid and then
        // replacing its click listener.
        indexHomePresenter.initCategoryGrid();

        gridFloatCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is used directly as the pager index, so grid items must be in
                // page order. The floating button is hidden after the switch.
                selectTab(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Static accessors to views cached by inflateRootView; each returns null after onDestroyView.
     */
    public static View getViewFloatMask() {
        return viewFloatMask;
    }

    public static LinearLayout getLinearTodayPanel() {
        return linearTodayPanel;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearFloatClose() {
        return linearFloatClose;
    }

    @Override
    public View getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    public TextView getTvTitleSearchDesc() {
        return tvTitleSearchDesc;
    }

    /**
     * 弹出层动作
     *
     * @param isShow
     */
    private static void toggleFloatPanel(boolean isShow) {
        // Recorded before either branch runs, so it reads false even when the hide path below does
        // nothing.
        isFloatShown = isShow;

        if (isShow) {
            // Depends on animFloatIn already existing, which the deploy click ensures. The arrow
            // animation is reset and reloaded so that it replays from the start.
            animFloatIn.reset();

            animFloatIn = AnimationUtils.loadAnimation(activity, R.anim.a6);
            imageFloatArrow.startAnimation(animFloatIn);
            linearFloatMask.setVisibility(View.VISIBLE);

            animGridIn = AnimationUtils.loadAnimation(activity, R.anim.a3);
            gridFloatCategory.startAnimation(animGridIn);

            // While open, the count text shows and floatState becomes 1; the floating button and
            // the today panel are hidden.
            tvFloatCount.setVisibility(View.VISIBLE);
            floatState = 1;
            relativeFloatBtn.setVisibility(View.GONE);
            linearTodayPanel.setVisibility(View.GONE);

        } else {
            // Hiding acts only while the mask is on screen, so close calls from search, history,
            // back or tab clicks do nothing when the pop-up is already closed.
            if (linearFloatMask.isShown()) {
                // The today panel returns at once, but the mask stays until the grid's exit
                // animation ends, through the listener below. The floating button that was hidden
                // on open is not restored here.
                linearTodayPanel.setVisibility(View.VISIBLE);
                animFloatIn.reset();
                animFloatIn = AnimationUtils.loadAnimation(activity, R.anim.a8);
                imageFloatArrow.startAnimation(animFloatIn);

                animGridIn = AnimationUtils.loadAnimation(activity, R.anim.a2);
                gridFloatCategory.startAnimation(animGridIn);

                animGridOut = AnimationUtils.loadAnimation(activity, R.anim.a0);

                animGridIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvFloatCount.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewFloatClose.setClickable(true);
                        linearFloatMask.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // floatState returns to 0 at once, so the next deploy tap opens the pop-up even
                // while the exit animation is still running.
                floatState = 0;
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        // Returns the base class's activity field, which onDestroyView sets to null.
        return activity;
    }

    @Override
    public MyGridView getGridView() {
        return gridFloatCategory;
    }

    @Override
    public LinearLayout getTodayPanel() {
        return linearTodayPanel;
    }

    @Override
    public ImageView getImageFloatContent() {
        return imageFloatContent;
    }

    // 打开搜索模块
    private void openSearch() {
        toggleFloatPanel(false);
        indexHomePresenter.toSearch();
    }

    // 打开浏览历史
    private void openBrowseHistory() {
        // Closes the pop-up before leaving, so it is not still open when the user returns.
        toggleFloatPanel(false);
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");
    }
}
