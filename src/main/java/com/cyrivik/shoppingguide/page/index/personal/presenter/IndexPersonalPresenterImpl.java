/*
 * Runs the personal center: it shows the logged-in user's name, avatar and savings or a logged-out
 * state, opens order, cart and other entry links, shares the app, and checks two app editions for
 * updates. loadOnce fetches the entry links and both editions' version info; until its links
 * response succeeds, links stays null and the order, cart, link items and share do nothing.
 * loadData, called on each onVisible, refreshes the user from the stored token and logs out when
 * the server rejects it. Manual update checks reuse checkUpdate with download on, which starts a
 * system download when the server has a newer version code.
 */
package com.cyrivik.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Priority;
import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.network.ApiClient;
import com.cyrivik.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.cyrivik.shoppingguide.page.index.aindex.IndexActivity;
import com.cyrivik.shoppingguide.page.index.personal.IndexPersonalView;
import com.cyrivik.shoppingguide.page.personal.bean.AppLinksBean;
import com.cyrivik.shoppingguide.page.personal.bean.AppVersionBean;
import com.cyrivik.shoppingguide.page.personal.login.UserLoginActivity;
import com.cyrivik.shoppingguide.util.common.DimenUtil;
import com.cyrivik.shoppingguide.util.common.LoginChecker;
import com.cyrivik.shoppingguide.util.intent.IntentNavigator;
import com.cyrivik.shoppingguide.util.log.LogUtil;
import com.cyrivik.shoppingguide.util.picload.PicLoadUtil;

/**
 * 个人中心：用户信息、省钱金额、各入口链接、分享与版本更新
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    private final IndexPersonalView view;
    /**
     * Null until the app/links request succeeds; every method that uses it checks for null first.
     */
    private AppLinksBean links;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    private Activity activity() {
        return view.getHostActivity();
    }

    @Override
    public void init() {
        // Starts in the logged-out state until loadData has an answer.
        showUser(null, null, 0);
        // 未登录时点头像或“登录/注册”去登录
        View.OnClickListener toLogin = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the user is logged in, these taps do nothing here.
                if (!LoginChecker.isLoggedIn(activity())) {
                    activity().startActivity(new Intent(activity(), UserLoginActivity.class));
                }
            }
        };
        view.getTvPersonalLoginRegister().setOnClickListener(toLogin);
        view.getImgPersonalUserLogo().setOnClickListener(toLogin);
    }

    @Override
    public void onVisible() {
        loadData();
    }

    // 入口链接与两个版本的信息
    @Override
    public void loadOnce() {
        ApiClient.request(ApiClient.create(ApiClient.BASE_URL).getAppLinks(ApiClient.params(activity(), "app/links")), result -> {
            if (result.getStatus() == 0) {
                links = result.getData();
            }
        }, throwable -> LogUtil.error("IndexPersonalPresenter-links-->" + throwable));
        checkUpdate("old", false);
        checkUpdate("pro", false);
    }

    @Override
    public void loadData() {
        // Without a login there is no token, so the logged-out state is shown without a request.
        if (!LoginChecker.isLoggedIn(activity())) {
            showUser(null, null, 0);
            return;
        }
        ApiClient.request(ApiClient.create(ApiClient.BASE_URL).getUserInfo(ApiClient.params(activity(), "user/info",
                "token", LoginChecker.getToken(activity()))), result -> {
            if (result.getStatus() == 0) {
                showUser(result.getData().getName(), result.getData().getAvatar(), result.getData().getSaving());
            } else {
                // Any non-zero status is taken as an invalid session, and the stored login is
                // cleared.
                LoginChecker.logout(activity());
                showUser(null, null, 0);
            }
        }, throwable -> LogUtil.error("IndexPersonalPresenter-user-->" + throwable));
    }

    // 未登录：显示登录/注册，隐藏省钱金额
    private void showUser(String name, String avatar, double saving) {
        // A null name signals logged out; the avatar is then ignored and the hidden savings text
        // shows the saving passed in.
        boolean loggedIn = name != null;
        view.getTvPersonalLoginRegister().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        view.getTvPersonalUserName().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        view.getTvPersonalUserName().setText(name);
        view.getLinearPersonalSaveMoneyBase().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // Two decimals in the default locale, e.g. 12.5 becomes "12.50"; the logged-out state
        // passes 0.
        view.getTvPersonalSaveMoneyValue().setText(String.format("%.2f", saving));
        if (loggedIn) {
            int size = DimenUtil.dpToPx(64);
            PicLoadUtil.loadImage(activity(), avatar, size, size, Priority.NORMAL, view.getImgPersonalUserLogo());
        } else {
            view.getImgPersonalUserLogo().setImageResource(R.drawable.img_avatar);
        }
    }

    @Override
    public void clickOrder(int type) {
        if (!LoginChecker.isLoggedIn(activity())) {
            Toast.makeText(activity(), R.string.login_first, Toast.LENGTH_SHORT).show();
            // Sends the user to login after the toast.
            activity().startActivity(new Intent(activity(), UserLoginActivity.class));
            return;
        }
        if (links != null) {
            // 30002 opens the order link; any other type opens the cart link.
            IntentNavigator.openUrl(activity(), type == 30002 ? links.getOrder() : links.getCart());
        }
    }

    @Override
    public void clickItem(int type) {
        // 20005 switches the main activity to tab 4, which needs the host to be an IndexActivity.
        if (type == 20005) {
            ((IndexActivity) activity()).showTab(4);
        } else if (type == 20006) {
            activity().startActivity(new Intent(activity(), BrowseGoodsActivity.class));
        } else if (links != null) {
            String[] urls = {links.getSuggestion(), links.getService(), links.getAbout(), links.getHelp()};
            // type - 20007 indexes the array: 20007 suggestion, 20008 service, 20009 about, 20010
            // help; only these four values have an entry.
            IntentNavigator.openUrl(activity(), urls[type - 20007]);
        }
    }

    @Override
    public void share() {
        if (links == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Text and link are joined by one space.
        intent.putExtra(Intent.EXTRA_TEXT, links.getShare_text() + " " + links.getShare_url());
        activity().startActivity(Intent.createChooser(intent, activity().getString(R.string.share)));
    }

    @Override
    public void checkOldUpdate() {
        checkUpdate("old", true);
    }

    @Override
    public void checkProUpdate() {
        checkUpdate("pro", true);
    }

    // 显示版本信息；download 为 true 时，有新版本就下载，否则提示已是最新
    private void checkUpdate(final String edition, final boolean download) {
        ApiClient.request(ApiClient.create(ApiClient.BASE_URL).getAppVersion(ApiClient.params(activity(), "app/version",
                "edition", edition)), result -> {
            if (result.getStatus() != 0) {
                return;
            }
            AppVersionBean version = result.getData();
            // Any edition other than "pro" updates the old edition's views.
            boolean isPro = "pro".equals(edition);
            // Compares the server's version code with the installed one: 105 against 104 is newer,
            // 104 against 104 is not.
            boolean isNewer = version.getVersion_code() > appVersionCode();
            (isPro ? view.getTvPersonalVersionNamePro() : view.getTvPersonalVersionNameOld()).setText(version.getVersion_name());
            (isPro ? view.getTvPersonalVersionNameRemindPro() : view.getTvPersonalVersionNameRemindOld()).setText(version.getRemind());
            TextView notification = isPro ? view.getTvPersonalVersionNameNotificationPro() : view.getTvPersonalVersionNameNotificationOld();
            notification.setText(version.getNotification());
            notification.setVisibility(isNewer ? View.VISIBLE : View.GONE);
            // The pro update row stays hidden until a pro check succeeds.
            if (isPro) {
                view.getLinearPersonalUpdatePro().setVisibility(View.VISIBLE);
            }
            // Background checks from loadOnce stop here after updating the text.
            if (!download) {
                return;
            }
            if (isNewer) {
                downloadApk(version);
            } else {
                Toast.makeText(activity(), R.string.up_to_date, Toast.LENGTH_SHORT).show();
            }
        }, throwable -> LogUtil.error("IndexPersonalPresenter-version-->" + throwable));
    }

    private int appVersionCode() {
        try {
            return activity().getPackageManager().getPackageInfo(activity().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A result of 0 makes any positive server version code count as newer.
            return 0;
        }
    }

    private void downloadApk(AppVersionBean version) {
        DownloadManager downloadManager = (DownloadManager) activity().getSystemService(Context.DOWNLOAD_SERVICE);
        // The system DownloadManager fetches the file; the title is the app name plus the version
        // name.
        downloadManager.enqueue(new DownloadManager.Request(Uri.parse(version.getUrl()))
                .setTitle(activity().getString(R.string.app_name) + " " + version.getVersion_name()));
        // The pro section switches to download status, whichever edition is downloaded.
        view.getLinearDownloadStatusPro().setVisibility(View.VISIBLE);
        view.getLinearVersionNamePro().setVisibility(View.GONE);
        view.getTvPersonalAppUpdateDownloadStatus().setText(activity().getString(R.string.download_started, version.getVersion_name()));
    }
}
