/*
 * Hosts the round pages: a parent page with a tab indicator, a view pager of pages, loading and
 * error views, and a collapsing app bar with floating buttons. Its presenter is created in
 * initPresenter and fills the pager the first time the page is both visible and prepared.
 * inflateRootView copies the floating-button, coordinator and app bar views into static fields so
 * IndexDdqNewListFragment pages can reach them. initView stores the app bar offset in the static
 * scrollOffset, which those pages read to decide whether a pull refreshes, and onDestroyView
 * clears the static views.
 */
package com.cyrivik.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.page.index.ddq.presenter.IndexDdqNewPresenter;
import com.cyrivik.shoppingguide.page.index.ddq.presenter.IndexDdqNewPresenterImpl;
import com.cyrivik.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.cyrivik.shoppingguide.ui.widget.HackyViewPager;
import com.cyrivik.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.cyrivik.shoppingguide.util.log.LogUtil;
import com.cyrivik.shoppingguide.util.intent.IntentNavigator;
import com.cyrivik.shoppingguide.util.track.PageTracker;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqNewView {

    @Bind(R.id.xr)
    RelativeLayout relativeTabBac;
    @Bind(R.id.wq)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.a_e)
    HackyViewPager viewpager;
    @Bind(R.id.q9)
    LinearLayout linearLoading;
    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.b0)
    Button btnErrorReload;

    /**
     * Static so list pages can reach these views through the static getters without a reference to
     * this fragment. Only the most recently inflated instance's views are held, and they are null
     * before inflateRootView and after onDestroyView.
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private TextView tvFloatBtnNumCurrent;
    private TextView tvFloatBtnNumTotal;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Last vertical offset reported by the app bar: 0 when fully expanded and negative as it
     * collapses, for example -120 after it has scrolled 120 pixels up. onDestroyView does not
     * reset it, so it keeps its last value.
     */
    public static int scrollOffset = 0;

    private IndexDdqNewPresenter presenter;

    /**
     * Returns true for every key except BACK; the event argument is not consulted.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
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

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    /**
     * Runs only once the page is visible and initView has set isPrepared. initData is called only
     * while the pager has no adapter, so later visibility changes do not reload a filled pager.
     * Any exception from the presenter is logged here and does not propagate.
     */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            try {
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.initData();
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        PageTracker.trackPage(getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow the base class's inflation, because ButterKnife looks the @Bind ids
        // up inside the returned view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void handleNewIntent(Intent intent) {
    }

    /**
     * Relies on the static appBarLayout having been set by inflateRootView; if it were still null,
     * adding the listener would throw.
     */
    @Override
    protected void initView() {
        // remember the app bar offset so the list pages can decide whether pull-to-refresh is allowed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openNetworkSetting(getActivity());
            }
        });
        // isPrepared is set only after the listeners are attached. lazyLoad is then called
        // directly, so a page that is already visible loads without waiting for another visibility
        // change.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These views are found by hand rather than through @Bind. Each inflation overwrites the
        // static fields, so list pages always see the latest root's views.
        rootView = inflater.inflate(R.layout.br, container, false);
        relativeFloatBtn = rootView.findViewById(R.id.x1);
        linearFloatBtnNum = rootView.findViewById(R.id.o_);
        linearFloatBtnToTop = rootView.findViewById(R.id.oa);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.a2p);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.a2q);
        coordinatorLayout = rootView.findViewById(R.id.bv);
        appBarLayout = rootView.findViewById(R.id.a9);
    }


    @Override
    public void initPresenter() {
        presenter = new IndexDdqNewPresenterImpl(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the @Bind fields, then nulls the static views, so the list pages' getters return
        // null instead of views from a destroyed layout.
        ButterKnife.unbind(this);
        relativeFloatBtn = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public android.support.v4.app.FragmentManager getHostManager() {
        // Returns the child fragment manager, so fragments added through it belong to this
        // fragment rather than to the activity.
        return getChildFragmentManager();
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getRecIndicator() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }
}
