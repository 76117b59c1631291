/*
 * Shows one round's goods list inside the parent IndexDdqNewFragment pager. newInstance stores the
 * round bean and page index as arguments. inflateRootView reads them back, initView sets up the
 * vertical recycler and listeners, and lazyLoad asks IndexDdqListPresenterImpl for data the first
 * time the page is visible with no adapter. The floating buttons, coordinator and app bar come
 * from the parent's static fields. A touch listener uses the parent's static scrollOffset to
 * choose between expanding the app bar and allowing pull-to-refresh.
 */
package com.cyrivik.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.model.RushBuyRoundBean;
import com.cyrivik.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter;
import com.cyrivik.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenterImpl;
import com.cyrivik.shoppingguide.ui.fragment.base.BaseFragment;
import com.cyrivik.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.cyrivik.shoppingguide.util.log.LogUtil;
import com.cyrivik.shoppingguide.util.intent.IntentNavigator;
import com.cyrivik.shoppingguide.util.track.PageTracker;
import com.cyrivik.shoppingguide.util.recycler.SpaceItemDecoration;

public class IndexDdqNewListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, IndexDdqListView {

    @Bind(R.id.a03)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.a00)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.b0)
    Button btnErrorReload;
    @Bind(R.id.q9)
    LinearLayout linearLoading;
    @Bind(R.id.x0)
    RelativeLayout relativeEmptyBase;

    /**
     * Raw screen coordinates from the previous touch event; the touch listener subtracts them from
     * the current ones to get the move distance.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;

    private String roundShow;
    private int pageIndex;
    private LinearLayoutManager layoutManager;
    private IndexDdqListPresenter presenter;

    /**
     * Static, so it is shared by every list page: it becomes 1 after any instance's onPause and 0
     * after any instance's onResume.
     */
    public static int pagePaused = 0;
    /**
     * Starts as an empty bean and is replaced in inflateRootView by the one passed to newInstance.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private int currentPage = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The index is boxed and stored with putSerializable, then read back with getInt. This works
     * because the Bundle entry holds an Integer under the same key.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean obj, int pageIndex) {
        Bundle args = new Bundle();
        args.putSerializable("page_obj", obj);
        args.putSerializable("page_index", pageIndex);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public String getPageSubtitle() {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getRelativeEmptyBase() {
        return relativeEmptyBase;
    }

    /**
     * Delegates to the parent's static getter, so the result is null before the parent inflates
     * and after its onDestroyView.
     */
    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexDdqNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexDdqNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexDdqNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqListPresenterImpl(this);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container,
                savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void handleNewIntent(Intent intent) {
    }

    @Override
    protected void initView() {
        // The layout manager is kept in a field because lazyLoad reads findLastVisibleItemPosition
        // from it on later visits.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,
                false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(
                new SpaceItemDecoration(getActivity().getApplicationContext(),
                        10018, 15));
        // The first load is started here, before the refresh and touch listeners are attached;
        // lazyLoad does not depend on either of them.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openNetworkSetting(getActivity());
            }
        });
        // pulling down while the app bar is collapsed expands it instead of refreshing
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int x = (int) motionEvent.getRawX();
                int y = (int) motionEvent.getRawY();
                // On ACTION_MOVE, a positive offsetY means the finger moved down. Example:
                // lastTouchY 400 and y 430 give offsetY 30. If scrollOffset is then -120, the app
                // bar expands with animation and refresh is disabled. If it is 0, refresh is
                // enabled again. Any other action only stores y, so the first move of a new
                // gesture measures from its down position.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        int offsetX = x - lastTouchX;
                        int offsetY = y - lastTouchY;
                        lastTouchX = x;
                        lastTouchY = y;
                        if (offsetY > 0) {
                            if (IndexDdqNewFragment.scrollOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true,
                                        true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-" +
                                "offsetY-->" + offsetY);
                        break;
                    default:
                        lastTouchY = y;
                        break;
                }
                // Returning false leaves the event to the layout's own touch handling, so this
                // listener only toggles refresh and never consumes the gesture.
                return false;
            }
        });
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater
                .inflate(R.layout.bs, container, false);
        // Reads back the arguments written by newInstance. pageIndex is zero-based, since
        // onVisible adds 1 before tracking it.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable(
                "page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Runs only once the view exists, and re-reads the bean from the arguments if it has
        // become null. Tracking sends pageIndex + 1, so the first page reports "1". String
        // concatenation turns a null roundShow into "null".
        if (isViewCreated) {
            if (roundBean == null) {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable(
                        "page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }
            PageTracker.trackPage(getContext(), "" + roundShow);
            PageTracker.trackPageDetail(getContext(), "" + (pageIndex + 1), "", roundShow, "" + roundShow);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated  &&  roundBean.getRound_show() !=
                null) {
        }
    }

    /**
     * Runs only when the page is visible and prepared, and updatePosition(1) is sent first every
     * time. With no adapter yet and an attached activity, the presenter initializes and then
     * refreshes with 70004. Otherwise the position is updated again to the last visible item, for
     * example 7 when items 0 to 7 are on screen.
     */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser  &&  isPrepared) {
            presenter.updatePosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.initData();
                    presenter.refreshData(70004);
                }
            } else {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes 70001, a different code from the 70004 used for the first load in
        // lazyLoad.
        presenter.refreshData(70001);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onPause() {
        super.onPause();
        pagePaused = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        pagePaused = 0;
    }

}
