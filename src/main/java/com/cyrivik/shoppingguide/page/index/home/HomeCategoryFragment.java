/*
 * Shows one category's goods as a two-column grid with pull-to-refresh, as one tab of the home
 * screen. newInstance packs the category name, id and tab index into the arguments. initView reads
 * them, builds the grid, registers the refresh listener, marks the fragment prepared and calls
 * lazyLoad. On the first visible load, lazyLoad asks CategoryPresenterImpl to set up the view and
 * load goods with code 70002; a pull-to-refresh reloads with code 70001. The fragment serves the
 * presenter through GoodsListView: it returns its own bound views, and for the shared top bar and
 * float-button widgets it returns the results of IndexHomeFragment's static getters. onVisible
 * reports each showing to PageTracker.
 */
package com.cyrivik.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.page.index.home.presenter.CategoryPresenter;
import com.cyrivik.shoppingguide.page.index.home.presenter.CategoryPresenterImpl;
import com.cyrivik.shoppingguide.ui.fragment.base.BaseFragment;
import com.cyrivik.shoppingguide.ui.widget.GoodsListOrderByView;
import com.cyrivik.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.cyrivik.shoppingguide.util.log.LogUtil;
import com.cyrivik.shoppingguide.util.track.PageTracker;
import com.cyrivik.shoppingguide.util.intent.IntentNavigator;
import com.cyrivik.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 说明：分类商品列表
 */
public class HomeCategoryFragment extends BaseFragment
        implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, GoodsListView {


    /**
     * Stores name and id as strings and the index as an int. For example, ("Food", 12, 3) yields
     * page_name "Food", page_id "12" and page_index 3.
     */
    public static HomeCategoryFragment newInstance(String categoryName, int categoryId, int pageIndex) {
        Bundle args = new Bundle();
        // Appending "" turns a null name into the text "null", so later isEmpty checks never see a
        // null name from this factory.
        args.putString("page_name", categoryName + "");
        args.putString("page_id", categoryId + "");
        args.putInt("page_index", pageIndex);
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The generated ViewBinder fills these fields in onCreateView and nulls them in onDestroyView;
     * they are valid only between those two calls.
     */
    @Bind(R.id.a03)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.a00)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.vs)
    GoodsListOrderByView orderView;
    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.b0)
    Button btnErrorReload;
    @Bind(R.id.q9)
    LinearLayout linearLoading; // 加载底布局

    /**
     * Created in initPresenter. lazyLoad and onRefresh dereference it without a check, so
     * initPresenter must run before either is called.
     */
    private CategoryPresenter presenter;

    /**
     * Assigned in initView before that method calls lazyLoad. lazyLoad's else branch reads it once
     * the list has an adapter.
     */
    private GridLayoutManager layoutManager;
    // 分类页参数
    private String categoryId = "";
    /**
     * Both start empty. onVisible treats an empty categoryId as not yet read and refills both from
     * the arguments.
     */
    private String categoryName = "";

    /**
     * Only onVisible assigns this, and only while categoryId is still empty; initView sets
     * categoryId but leaves pageIndex alone.
     */
    private int pageIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container,
                savedInstanceState);
        // Binding runs on the view returned by the base class, which must contain every id the
        // ViewBinder requires.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void handleNewIntent(Intent newIntent) {

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {

        }
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true. If initView runs while the tab is hidden, nothing loads until
        // lazyLoad is called again while visible.
        if (isVisibleToUser && isPrepared) {
            presenter.setCurrentPosition(1);
            // A null adapter means goods were never shown, so the view, listeners and first load
            // are set up once. Otherwise the position is moved to the last visible item; with
            // items 0 to 7 on screen, it becomes 7.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initView();
                presenter.initListener();
                presenter.loadGoods(70002);
            } else {
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }

    }

    @Override
    public void initPresenter() {
        presenter = new CategoryPresenterImpl(this);
    }


    /**
     * Lets the network-error text open the system network settings, using the current host
     * activity.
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
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getPageKey() {
        return categoryId;
    }

    @Override
    public String getPageTag() {
        return categoryName;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getLinearTopBar() {
        // This and the following widget getters return static views owned by IndexHomeFragment, so
        // every tab works with the same top bar, float button and mask.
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
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearFooterView() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getBtnRetry() {
        return btnErrorReload;
    }

    @Override
    public View getViewDivider() {
        return IndexHomeFragment.getViewFloatMask();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {


        // Assumes arguments exist, as newInstance guarantees. An empty or missing value keeps the
        // "" default rather than overwriting it.
        String tabId = getArguments().getString("page_id");
        if (!TextUtils.isEmpty(tabId)) {
            categoryId = tabId;
        }

        String tabName = getArguments().getString("page_name");
        if (!TextUtils.isEmpty(tabName)) {
            categoryName = tabName;
        }

        LogUtil.debug("IndexTodayCategoryFragment-initEvents--categoryID-->" + categoryId);
        LogUtil.debug("IndexTodayCategoryFragment-initEvents--categoryName-->" + categoryName);

        // 动态设置LayoutManager
        recyclerGoodsList.setHasFixedSize(true);
        // Two columns per row. setHasFixedSize tells the RecyclerView that adapter changes do not
        // alter its own size.
        layoutManager = new GridLayoutManager(getActivity(),
                2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(
                getActivity().getApplicationContext(),
                10024, 0));

        // Pull-to-refresh calls onRefresh on this fragment.
        mSwipeToLoadLayout.setOnRefreshListener(this); // 刷新加载更多监听

        // 自动刷新
        isPrepared = true;
        lazyLoad();

        // Registered after lazyLoad, so the click listener is attached even when lazyLoad loaded
        // nothing.
        initNetSettingClick();
    }


    @Override
    protected void inflateRootView(LayoutInflater localInflater, ViewGroup container,
                             Bundle bundle) {
        // attachToRoot is false, so the view is stored in the inherited rootView and not yet added
        // to container.
        rootView = localInflater.inflate(
                R.layout.bi, container,
                false);
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // Covers showings where initView has not filled categoryId. Because newInstance stores the
        // int id as text, id 12 comes back as "12".
        if (TextUtils.isEmpty(categoryId)) {
            categoryName = getArguments().getString("page_name");
            categoryId = getArguments().getString("page_id");
            pageIndex = getArguments().getInt("page_index", 1);
        }

        PageTracker.trackPage(getContext(), categoryName);
        // Sends pageIndex as text, an empty second value, and the category name and id.
        PageTracker.trackPageDetail(getContext(),
                pageIndex + "",
                "",
                categoryName, categoryId);

    }

    @Override
    public void onRefresh() {
        // Only the load code differs from the first load, which uses 70002.
        presenter.loadGoods(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class so the view fields are nulled last.
        ButterKnife.unbind(this);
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
