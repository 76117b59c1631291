/*
 * Shows the personal-center page. It binds its layout with ButterKnife, registers itself as click
 * listener on the rows, and hands data loading and most row actions to an IndexPersonalPresenter.
 * The presenter reaches the widgets and host Activity through the IndexPersonalView getters
 * implemented here. initView registers listeners, initializes the presenter and scroll listener,
 * marks the fragment prepared and tries lazyLoad. Each onVisible then notifies the presenter, runs
 * loadOnce the first time and checks login once; both flags live as long as the instance and are
 * never reset.
 */
package com.cyrivik.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.cyrivik.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.cyrivik.shoppingguide.page.personal.login.UserLoginActivity;
import com.cyrivik.shoppingguide.page.personal.setting.UserSettingActivity;
import com.cyrivik.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.cyrivik.shoppingguide.ui.widget.NotifyingScrollView;
import com.cyrivik.shoppingguide.util.common.LoginChecker;
import com.cyrivik.shoppingguide.util.log.LogUtil;
import com.cyrivik.shoppingguide.util.TitleFadeUtil;
import com.cyrivik.shoppingguide.util.track.PageTracker;

/**
 * 个人中心
 */
public class IndexPersonalFragment extends BaseChildFragment implements View.OnClickListener, IndexPersonalView {

    /**
     * Created in initPresenter. initView calls presenter.init() without a null check, so
     * initPresenter must run first, whereas onVisible tolerates a null presenter.
     */
    private IndexPersonalPresenter presenter;
    // 记录是否已检测过登录，避免重复启动登录页
    private boolean loginChecked = false;
    // 记录数据是否已加载一次
    private boolean dataLoaded = false;

    /**
     * These fields are package-visible so the generated binder in this package can assign them;
     * they are null until ButterKnife.bind in onCreateView and again after onDestroyView.
     */
    @Bind(R.id.r8)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.r9)
    LinearLayout linear_personal_to_setting;
    @Bind(R.id.yh)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.hc)
    ImageView img_personal_user_logo;
    @Bind(R.id.a4y)
    TextView tv_personal_login_register;
    @Bind(R.id.a50)
    TextView tv_personal_user_name;
    @Bind(R.id.r4)
    LinearLayout linear_personal_save_money_base;
    @Bind(R.id.a4z)
    TextView tv_personal_save_money_value;
    @Bind(R.id.u8)
    LinearLayout linearToMyOrder;
    @Bind(R.id.u7)
    LinearLayout linearToMyCar;
    @Bind(R.id.r0)
    LinearLayout linear_personal_favorite;
    @Bind(R.id.r1)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.r7)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.r5)
    LinearLayout linearPersonalService;
    @Bind(R.id.r2)
    LinearLayout linear_personal_help;
    @Bind(R.id.r6)
    LinearLayout linearPersonalShare;
    @Bind(R.id.r_)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.us)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.a55)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.a53)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.a51)
    TextView tvPersonalVersionNameNotificationOld;
    @Bind(R.id.ra)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.ut)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.a56)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.a54)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.a52)
    TextView tvPersonalVersionNameNotificationPro;
    @Bind(R.id.o3)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.a4w)
    TextView tv_personal_app_update_download_status;
    @Bind(R.id.qx)
    LinearLayout linearPersonalAboutUs;


    /**
     * 返回键时返回 false
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // event is ignored; for example KEYCODE_MENU gives true and KEYCODE_BACK gives false.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * 设置 scrollView 滑动监听——标题渐变隐藏or渐隐展开
     */
    private void setupScrollListener() {
        // Every scroll change passes the current and previous vertical offsets with the title
        // container to TitleFadeUtil; the horizontal offsets are ignored.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.ScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx,
                                        int oldy) {
                // 调用通用的标题淡入淡出工具类
                TitleFadeUtil.fadeTitle(getContext(), y, oldy, linear_personal_title_base);
            }
        });
    }

    /**
     * 页面可见后检查登录状态；未登录则跳转到登录页面（仅执行一次，防止循环）。
     */
    private void redirectToLoginIfNeeded() {
        if (loginChecked) return;
        if (!LoginChecker.isLoggedIn(getContext())) {
            // 用宿主 Activity 启动登录页
            if (activity != null) {
                Intent intent = new Intent(activity, UserLoginActivity.class);
                activity.startActivity(intent);
            }
        }
        // The flag is set whether or not a login page was started, including when activity is
        // null, so a login lost later in this instance's life triggers no further redirect.
        loginChecked = true;
    }

    /**
     * The title is kept in the arguments Bundle under key "tag" so the framework restores it on
     * recreation; nothing in this class reads it back.
     */
    public static IndexPersonalFragment newInstance(String title) {
        Bundle args = new Bundle();  //这里是自己的参数列表
        args.putString("tag", title);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // When isViewCreated is false the whole body is skipped, so no presenter call or login
        // check runs against unbound views.
        if (isViewCreated) {
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            // 通知 presenter fragment 重新变为可见
            if (presenter != null) {
                // Runs on every turn to visible, but loadOnce runs only on the first, since
                // dataLoaded survives onDestroyView; showing the page three times gives three
                // onVisible calls and one loadOnce.
                presenter.onVisible();
                // dataLoaded 标记确保数据只加载一次
                if (!dataLoaded) {
                    presenter.loadOnce();
                    dataLoaded = true;
                }
            }
            // 未登录则跳转到登录页面
            redirectToLoginIfNeeded();
            PageTracker.trackPage(getContext(), "");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills every @Bind field from the returned view through the generated binder; a missing
        // or mis-typed view throws here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void handleNewIntent(Intent intent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every view getter below returns null until a new view is created and bound.
        ButterKnife.unbind(this);
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true; when initView calls this and the page is not yet visible, the
        // call does nothing.
        if (isVisibleToUser && isPrepared) {
            try {
                // Any exception from loadData, including one from a null presenter, is caught and
                // logged, so it does not propagate out of initView.
                presenter.loadData();
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the fragment's view to the
        // container; passing container still resolves the root's layout parameters.
        rootView = inflater.inflate(R.layout.bz, container, false);
    }

    @Override
    protected void initView() {
        // This fragment is the listener for every row registered here, so onClick needs a case for
        // each of these ids; title, scroll and text views get no listener.
        linear_personal_to_setting.setOnClickListener(this);

        linearToMyOrder.setOnClickListener(this);

        linearToMyCar.setOnClickListener(this);

        linear_personal_favorite.setOnClickListener(this);

        linearPersonalFoot.setOnClickListener(this);

        linearPersonalSuggestion.setOnClickListener(this);

        linearPersonalService.setOnClickListener(this);

        linearPersonalAboutUs.setOnClickListener(this);

        linear_personal_help.setOnClickListener(this);

        linearPersonalShare.setOnClickListener(this);

        linearPersonalUpdateOld.setOnClickListener(this);

        linearPersonalUpdatePro.setOnClickListener(this);

        // 初始化 presenter
        presenter.init();
        // 初始化滑动监听
        setupScrollListener();

        // isPrepared is set only after listeners, presenter.init and the scroll listener are in
        // place, so the lazyLoad that follows never loads into a half-initialized page.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id over the ids registered in initView: u8 and u7 go to clickOrder
        // and six rows to clickItem, each with its own fixed code, while settings opens here
        // directly; other ids do nothing.
        switch (v.getId()) {
            case R.id.r9:
                // 进入设置
                openSettings();
                break;
            case R.id.u8:
                // 我的订单
                presenter.clickOrder(30002);
                break;
            case R.id.u7:
                // 我的购物车
                presenter.clickOrder(30001);
                break;
            case R.id.r0:
                // 我的收藏
                presenter.clickItem(20005);
                break;
            case R.id.r1:
                // 我的足迹
                presenter.clickItem(20006);
                break;
            case R.id.r7:
                // 建议反馈
                presenter.clickItem(20007);
                break;
            case R.id.r5:
                // 个人服务
                presenter.clickItem(20008);
                break;
            case R.id.qx:
                // 关于我们
                presenter.clickItem(20009);
                break;
            case R.id.r2:
                // 帮助中心
                presenter.clickItem(20010);
                break;
            case R.id.r6:
                // 去分享
                presenter.share();
                break;
            case R.id.r_:
                // 普通版检测更新
                presenter.checkOldUpdate();
                break;
            // The ...Pro row calls checkProUpdate, separate from checkOldUpdate above.
            case R.id.ra:
                presenter.checkProUpdate();
                break;
            default:
                break;
        }
    }

    private void openSettings() {
        // Needs the fragment to be attached, since getActivity() is dereferenced without a check.
        Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the IndexPersonalView, which is how the presenter reaches the
        // getters below.
        presenter = new IndexPersonalPresenterImpl(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isViewCreated) {

        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    /**
     * Each getter returns its bound field directly, with no check, so it yields null before
     * binding and after onDestroyView.
     */
    @Override
    public ImageView getImgPersonalUserLogo() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getTvPersonalLoginRegister() {
        return tv_personal_login_register;
    }

    @Override
    public TextView getTvPersonalUserName() {
        return tv_personal_user_name;
    }

    @Override
    public LinearLayout getLinearPersonalSaveMoneyBase() {
        return linear_personal_save_money_base;
    }

    @Override
    public TextView getTvPersonalSaveMoneyValue() {
        return tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getLinearPersonalShare() {
        return linearPersonalShare;
    }

    @Override
    public LinearLayout getLinearPersonalUpdateOld() {
        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getTvPersonalVersionNameOld() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getTvPersonalVersionNameRemindOld() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public TextView getTvPersonalVersionNameNotificationOld() {
        return tvPersonalVersionNameNotificationOld;
    }

    /**
     * The Pro getters mirror the Old ones, except that the Pro version-name row is exposed too,
     * while linearVersionNameOld and the other clickable rows have no getter.
     */
    @Override
    public LinearLayout getLinearPersonalUpdatePro() {
        return linearPersonalUpdatePro;
    }

    @Override
    public LinearLayout getLinearVersionNamePro() {
        return linearVersionNamePro;
    }

    @Override
    public TextView getTvPersonalVersionNameRemindPro() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public TextView getTvPersonalVersionNamePro() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public TextView getTvPersonalVersionNameNotificationPro() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public LinearLayout getLinearDownloadStatusPro() {
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getTvPersonalAppUpdateDownloadStatus() {
        return tv_personal_app_update_download_status;
    }
}
