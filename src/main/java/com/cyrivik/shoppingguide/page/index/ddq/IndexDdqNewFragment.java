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

    private static RelativeLayout relativeHeader;
    private static LinearLayout linearHeader;
    private static LinearLayout linearTab;
    private static TextView tvTitle;
    private static TextView tvSubtitle;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    public static int scrollOffset = 0;

    private IndexDdqNewPresenter presenter;

    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    public static LinearLayout getLinearHeader() {
        return linearHeader;
    }

    public static RelativeLayout getRelativeHeader() {
        return relativeHeader;
    }

    public static LinearLayout getLinearTab() {
        return linearTab;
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
        fragment.g(args);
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

    @Override
    protected void af() {
        if (ag && i) {
            try {
                if (viewpager.getAdapter() == null && viewpager != null) {
                    presenter.initData();
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }


    @Override
    protected void ag() {
        super.ag();
        PageTracker.trackPage(ae_(), "");
    }

    @Override
    protected void ah() {
        super.ah();
        if (ah) {
        }
    }

    @Override
    public View a(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        return super.a(paramLayoutInflater, paramViewGroup, paramBundle);
    }

    @Override
    public void a(Intent paramIntent) {
    }

    @Override
    protected void c() {
        // remember the app bar offset so the list pages can decide whether pull-to-refresh is allowed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });
        i = true;
        af();
    }

    @Override
    protected void c(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        h_3 = paramLayoutInflater.inflate(R.layout.br, paramViewGroup, false);
        relativeHeader = (RelativeLayout) h_3.findViewById(R.id.x1);
        linearHeader = (LinearLayout) h_3.findViewById(R.id.o_);
        linearTab = (LinearLayout) h_3.findViewById(R.id.oa);
        tvTitle = (TextView) h_3.findViewById(R.id.a2p);
        tvSubtitle = (TextView) h_3.findViewById(R.id.a2q);
        coordinatorLayout = (CoordinatorLayout) h_3.findViewById(R.id.bv);
        appBarLayout = (AppBarLayout) h_3.findViewById(R.id.a9);
    }


    @Override
    public void d() {
        presenter = new IndexDdqNewPresenterImpl(this);
    }


    @Override
    public void h() {
        super.h();
        ButterKnife.unbind(this);
    }


    @Override
    public Activity getActivity() {
        return f_3;
    }

    @Override
    public android.support.v4.app.h getFragmentManager() {
        return q();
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
