/*
 * Shows a two-level product category screen: a vertical tab strip of top-level categories next to
 * a vertical pager whose pages hold each category's title, banner and sub-categories, plus a
 * search box prefilled from the hot search list. Loading is lazy: lazyLoad proceeds only once the
 * fragment is both visible and prepared, and it fetches categories only while the pager has no
 * adapter. loadCategories shows a spinner and installs an empty page adapter. It then requests the
 * data on an IO thread and builds tabs and pages on the main thread, or shows a retry view on
 * failure. Listeners on both widgets keep tab and page selection in step, and the pending request
 * is cancelled when the view is destroyed.
 */
package com.cyrivik.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.model.db.Goods_Search_Hot_New;
import com.cyrivik.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.cyrivik.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.cyrivik.shoppingguide.page.index.category1.adapter.CategoryLevel1Adapter;
import com.cyrivik.shoppingguide.page.index.category1.adapter.CategoryLevel2Adapter;
import com.cyrivik.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.cyrivik.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.cyrivik.shoppingguide.page.index.category1.widget.vertical.PageTransformer;
import com.cyrivik.shoppingguide.page.index.category1.widget.vertical.XVerticalViewPager;
import com.cyrivik.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTab;
import com.cyrivik.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.cyrivik.shoppingguide.page.index.home.presenter.HomeDataHolder;
import com.cyrivik.shoppingguide.network.ApiClient;
import com.cyrivik.shoppingguide.network.RequestSigner;
import com.cyrivik.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.cyrivik.shoppingguide.util.track.PageTracker;
import com.cyrivik.shoppingguide.util.common.DimenUtil;
import com.cyrivik.shoppingguide.util.log.LogUtil;
import com.cyrivik.shoppingguide.util.intent.IntentNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页分类页面
 */
public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {

    @Bind(R.id.u3)
    LinearLayout linearSearchKeywordBac;

    @Bind(R.id.a7a)
    TextView tvSearch;
    /**
     * tabLayout and viewPager are not bound by annotation. They are looked up in inflateRootView,
     * and bindTabListeners mirrors their selections.
     */
    VerticalTabLayout tabLayout;
    XVerticalViewPager viewPager;
    //二级adapter
    CategoryLevel2Adapter categoryAdapter;

    /**
     * Captured in inflateRootView and used for the fragment manager, resources and navigation.
     */
    FragmentActivity activity;

    @Bind(R.id.q9)
    LinearLayout linearLoading;

    @Bind(R.id.nj)
    LinearLayout linearCategoryBase;

    @Bind(R.id.qe)
    LinearLayout linearErrorReload;

    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;

    @Bind(R.id.b0)
    Button btnErrorReload;

    //搜索关键词
    Goods_Search_Hot_New hotSearchWord;

    /**
     * Holds the category request in flight. Each loadCategories call overwrites it, and
     * onDestroyView unsubscribes it so results stop arriving after the views are unbound.
     */
    Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The annotated fields stay null until this call, which is why updateSearchHint and
        // showErrorView check for null before touching views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void handleNewIntent(Intent intent) {
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be set. inflateRootView sets isPrepared and calls this method itself, so
        // an already visible fragment loads as soon as its views exist.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }

        //更新搜索热词
        updateSearchHint();

        //-----------加载分类-----------
        try {
            // loadCategories installs an adapter before its request starts, so after the first
            // load later visibility changes skip reloading. Only the retry button and onRefresh
            // load again.
            if (viewPager.getAdapter() == null) {
                loadCategories();
            }
        } catch (Exception e) {
            // Any exception while starting the load is logged and swallowed, leaving the screen as
            // it is.
            LogUtil.error("IndexFragments-error-->" + e.toString());
        }

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Records a page view each time the fragment becomes visible.
        PageTracker.trackPage(getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
        }
    }

    @Override
    protected void initView() {
        // The current hot word goes to the search page. It may be the empty placeholder created by
        // updateSearchHint.
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入搜索页面
                IntentNavigator.startSearch(activity, "intent_search_from_normal_start",
                        hotSearchWord);
            }
        });

        bindTabListeners();
        // Opens the system network settings from the error view.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openNetworkSetting(getActivity());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling stops the response callbacks from running against views that unbind has just
        // cleared.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }


    //----------------------------------分类逻辑代码----------------------------------

    //绑定左侧的tab标签变化监听器
    //给tab添加变化监听事件
    private void bindTabListeners() {
        // Choosing a tab scrolls the pager to the page with the same index. This relies on
        // loadCategories building tabs and pages in the same order.
        tabLayout.setOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(VerticalTab tab, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(VerticalTab tab, int position) {

            }
        });

        viewPager.setOnPageChangeListener(
                new XVerticalViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset,
                            int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // This is the reverse link: swiping the pager highlights the matching tab.
                        tabLayout.setTabSelected(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
    }


    private void loadCategories() {
        // The spinner replaces the content until a response arrives. The content is INVISIBLE
        // rather than GONE, so it keeps its space in the layout.
        linearLoading.setVisibility(View.VISIBLE);//转圈加载布局
        linearCategoryBase.setVisibility(View.INVISIBLE);

        //使用adapter
        List<CategoryLevel2Base> categoryLevel2s = new ArrayList<>();
        // An empty adapter is set at once so viewPager.getAdapter() is no longer null, and
        // updateContent fills it when the response arrives. Each call creates a new adapter,
        // replacing any earlier pages.
        categoryAdapter = new CategoryLevel2Adapter(activity.getSupportFragmentManager(), categoryLevel2s);
        viewPager.setAdapter(categoryAdapter);
        // Pages are separated by an 80 dp gap, drawn with the color resource set below.
        viewPager.setPageMargin(DimenUtil.dpToPx(80.0));
        // 定义分隔线drawable
        viewPager.setPageMarginDrawable(
                new ColorDrawable(activity.getResources().getColor(R.color.f0)));

        // Hides the error view in case this call is a retry started from showErrorView.
        linearErrorReload.setVisibility(View.GONE);

        // Each parameter value is encoded on its own, then the whole map is signed with the
        // activity before the request is built.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("", RequestSigner.encodeValue("home/agg-class"));
        parameters.put("type", RequestSigner.encodeValue("0"));

        // The request runs on an IO thread, and both callbacks run on the main thread, where views
        // can be touched.
        subscription = ApiClient.create("http://mapi.shopguide.example/")
                .getCategoryPro(RequestSigner.signParams(parameters, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    public void onResponse(ResponseCategoryPro respData) {
                        // A null response is handled like a network failure and shows the retry
                        // view.
                        if (respData != null) {
                            LogUtil.debug("IndexCategoryProFragment--call---->" + respData.getStatus());
                            //获取数据成功，进行数据处理

                            //第一级
                            List<ResponseCategoryPro.DataBean> dataBeans = respData.getData();
                            List<CategoryLevel1> categoryLevel1s = new ArrayList<CategoryLevel1>();

                            //构造二级数据
                            List<CategoryLevel2Base> categoryLevel2Bases = new ArrayList<>();

                            //遍历一级分类
                            for (int i = 0; i < dataBeans.size(); i++) {
                                // Each top-level entry at index i yields one tab and one page at
                                // that same index i, which keeps tab and pager positions aligned.
                                ResponseCategoryPro.DataBean dataBean = dataBeans.get(i);
                                CategoryLevel1 categoryLevel1 = new CategoryLevel1();
                                categoryLevel1.setC_id(dataBean.getCid());
                                categoryLevel1.setTitle(dataBean.getName());
                                categoryLevel1s.add(categoryLevel1);

                                //-------------二级代码-------------
                                String name = dataBean.getName();

                                CategoryLevel2Base categoryLevel2Base = new CategoryLevel2Base();
                                // A page is a flat list of items told apart by item type: 4 for
                                // the title, 2 for the banner and 1 for each sub-category, in that
                                // order. Each item carries parentPosition i, which traces it back
                                // to its tab.
                                List<CategoryLevel2> categoryLevel2List = new ArrayList<>();
                                //二级数据
                                //分类名称
                                if (!TextUtils.isEmpty(name)) {
                                    // Without a name, the page gets neither its id and name nor a
                                    // title item, but it is still added below so indexes stay
                                    // aligned.
                                    categoryLevel2Base.setC_id(dataBean.getCid());
                                    categoryLevel2Base.setC_name(name);

                                    CategoryLevel2 categoryLevel2Name = new CategoryLevel2();
                                    categoryLevel2Name.setParentPosition(i);
                                    categoryLevel2Name.setC_id(dataBean.getCid());
                                    categoryLevel2Name.setItem_type(4);
                                    categoryLevel2Name.setTitle(dataBean.getName());
                                    categoryLevel2Name.setJump_type(dataBean.getJump_type());
                                    categoryLevel2Name.setJump_value(dataBean.getJump_value());
                                    categoryLevel2List.add(categoryLevel2Name);
                                }
                                //Banner
                                String banner = dataBean.getBanner();
                                // The banner item appears only when a banner value is present, and
                                // it reuses the category's own jump target.
                                if (!TextUtils.isEmpty(banner)) {
                                    CategoryLevel2 categoryLevel2Banner = new CategoryLevel2();
                                    categoryLevel2Banner.setParentPosition(i);
                                    categoryLevel2Banner.setC_id(dataBean.getCid());
                                    categoryLevel2Banner.setItem_type(2);
                                    categoryLevel2Banner.setTitle(dataBean.getName());
                                    categoryLevel2Banner.setPic(banner);
                                    categoryLevel2Banner.setJump_type(dataBean.getJump_type());
                                    categoryLevel2Banner.setJump_value(dataBean.getJump_value());
                                    categoryLevel2List.add(categoryLevel2Banner);
                                }


                                //分类数据
                                List<CategoryLevel2> categoryLevel2s = new ArrayList<>();
                                List<ResponseCategoryPro.DataBean.SubClassBean>
                                        subClassBeanList = dataBean.getSub_class();
                                // For example, a category with a name, no banner and three
                                // sub-classes gives a page whose item types are 4, 1, 1, 1.
                                for (ResponseCategoryPro.DataBean.SubClassBean subClassBean :
                                        subClassBeanList) {
                                    CategoryLevel2 categoryLevel2 = new CategoryLevel2();
                                    categoryLevel2.setParentPosition(i);
                                    // Sub-category items keep the parent's c_id but take their
                                    // title, icon and jump target from the sub-class.
                                    categoryLevel2.setC_id(dataBean.getCid());
                                    categoryLevel2.setItem_type(1);
                                    categoryLevel2.setTitle(subClassBean.getName());
                                    categoryLevel2.setPic(subClassBean.getIcon());
                                    categoryLevel2.setJump_type(subClassBean.getJump_type());
                                    categoryLevel2.setJump_value(subClassBean.getJump_value());
                                    categoryLevel2List.add(categoryLevel2);
                                }

                                categoryLevel2Base.setCategoryLevel2(categoryLevel2List);
                                categoryLevel2Bases.add(categoryLevel2Base);
                            }

                            // The content is swapped in only after every page is built, so no
                            // partial list is shown.
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);

                            //----------------显示内容----------------
                            //第一级
                            initTabs(categoryLevel1s);
                            //内容
                            updateContent(categoryLevel2Bases);
                        } else {
                            showErrorView();
                        }
                    }

                    @Override
                    public void call(Object o) {
                        // The raw Action1 delivers an Object, so it is cast to the response type
                        // before handling.
                        onResponse((ResponseCategoryPro) o);
                    }
                }, new Action1() {
                    public void onError(Throwable throwable) {
                        // Any request error, whatever its cause, shows the retry view.
                        showErrorView();
                        LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable
                                .toString());
                        throwable.printStackTrace();
                    }

                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }
                });
    }

    //初始化一级tab
    public void initTabs(List<CategoryLevel1> tabsList) {
        tabLayout.setTabHeight(DimenUtil.dpToPx(45f));

        // The tab height is set before the adapter is attached, and the adapter supplies one tab
        // for each CategoryLevel1 in list order.
        tabLayout.setTabAdapter(new CategoryLevel1Adapter(activity, tabsList));
    }

    //更新更新二级分类的数据
    public void updateContent(List<CategoryLevel2Base> categoryLevel2s) {
        // loadCategories sets categoryAdapter before its request starts, so the data goes to
        // whichever adapter is current.
        if (categoryAdapter != null) {
            categoryAdapter.setData(categoryLevel2s);
        }
    }

    //网络错误，显示错误页面
    private void showErrorView() {
        // Once onDestroyView has run, unbind has nulled these views, so an error arriving later
        // leaves the screen alone.
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            // The retry listener is reassigned on each error. Pressing it restarts the full load,
            // which hides this view again.
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //重新初始化
                    loadCategories();
                }
            });
        }
    }


    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // tabLayout and viewPager are looked up directly in the inflated root rather than through
        // the binder.
        rootView = inflater.inflate(R.layout.bo, container, false);
        tabLayout = rootView.findViewById(R.id.a09);
        viewPager = rootView.findViewById(R.id.a9m);
        viewPager.setPageTransformer(false, new PageTransformer());
        viewPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        activity = getActivity();

        // Marking the view prepared and then calling lazyLoad lets a fragment that is already
        // visible start loading right away.
        isPrepared = true;
        lazyLoad();
    }


    //更新搜索框提示词
    private void updateSearchHint() {
        if (tvSearch != null) {
            // Reads the shared list held by HomeDataHolder, where the entry whose assign equals 1
            // becomes the hint. If several entries match, the last one wins because the loop keeps
            // overwriting.
            List<Goods_Search_Hot_New> hotSearchList = HomeDataHolder.hotSearchList;
            LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            // Starting from a new object means hotSearchWord is not null when it is passed to the
            // search page, even with no match.
            hotSearchWord = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New searchHot : hotSearchList) {
                if (searchHot.getAssign() == 1) {
                    hotSearchWord = searchHot;
                }
            }

            String searchHint = hotSearchWord.getName();
            // An empty name clears the hint text instead of leaving an older hint in place.
            if (!TextUtils.isEmpty(searchHint)) {
                tvSearch.setText(searchHint);
            } else {
                tvSearch.setText("");
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh repeats the whole category load, replacing the adapter and all pages.
        loadCategories();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
