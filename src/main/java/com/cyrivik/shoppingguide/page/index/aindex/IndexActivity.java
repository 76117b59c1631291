/*
 * Hosts six bottom-tab pages in one container. Each fragment is created the first time its tab is
 * chosen and is only hidden and shown after that, so a page keeps its state while the activity
 * lives. Tab bar children are tagged with their index and route clicks through showTab. The pages
 * reach the visible page through currentTab, which refreshTabBar, onRestart, onNewIntent and
 * onKeyDown all read. The back key is first offered to the visible page's static handler, and the
 * activity finishes when the press is left unhandled.
 */
package com.cyrivik.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.cyrivik.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.cyrivik.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.cyrivik.shoppingguide.page.index.home.IndexHomeFragment;
import com.cyrivik.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.cyrivik.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.cyrivik.shoppingguide.ui.fragment.base.BaseChildFragment;

/**
 * 首页：底部六个标签，一次显示一个页面（显示与隐藏）
 */
public class IndexActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Fragment tags by tab index. The order must match the tab bar children and the cases in
     * createPage.
     */
    private static final String[] TAGS = {"home", "category", "ddq", "nine", "collect", "personal"};

    /**
     * Cache of pages filled lazily. A slot stays null until its tab is first shown.
     */
    private final BaseChildFragment[] pages = new BaseChildFragment[TAGS.length];
    /**
     * -1 means no page has been shown yet, so the first showTab has nothing to hide.
     */
    private int currentTab = -1;
    private LinearLayout linearTabBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        linearTabBar = findViewById(R.id.index_tab_bar);
        for (int i = 0; i < linearTabBar.getChildCount(); i++) {
            // The tag is the boxed index that onClick casts back to Integer.
            linearTabBar.getChildAt(i).setTag(i);
            linearTabBar.getChildAt(i).setOnClickListener(this);
        }
        // Opening on the first tab sets currentTab to 0 before the other callbacks read it.
        showTab(0);
    }

    @Override
    public void onClick(View view) {
        showTab((Integer) view.getTag());
    }

    public void showTab(int index) {
        // Tapping the tab that is already showing does nothing.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding the old page and adding or showing the new one share one transaction, so the
        // switch is applied as one step.
        if (currentTab >= 0) {
            transaction.hide(pages[currentTab]);
        }
        currentTab = index;
        if (pages[index] == null) {
            pages[index] = createPage(index);
            // The page is added with its tag only when it is created. Later visits just show the
            // existing instance.
            transaction.add(R.id.index_container, pages[index], TAGS[index]);
        } else {
            transaction.show(pages[index]);
        }
        transaction.commit();
        refreshTabBar();
    }

    private BaseChildFragment createPage(int index) {
        switch (index) {
            case 0:
                return IndexHomeFragment.newInstance(TAGS[0]);
            case 1:
                return new IndexCategoryPro1Fg();
            case 2:
                return IndexDdqNewFragment.newInstance(TAGS[2]);
            case 3:
                return IndexNineNewFragment.newInstance(TAGS[3]);
            case 4:
                return IndexCollectFragment.newInstance(TAGS[4]);
            // Any index above 4 falls through to the personal page.
            default:
                return IndexPersonalFragment.newInstance(TAGS[5]);
        }
    }

    // 标签栏：选中当前页面的标签
    public void refreshTabBar() {
        for (int i = 0; i < linearTabBar.getChildCount(); i++) {
            linearTabBar.getChildAt(i).setSelected(i == currentTab);
        }
    }

    public void showTabBar() {
        linearTabBar.setVisibility(View.VISIBLE);
    }

    // 回到首页（如登录、退出登录后）：当前页面重新可见
    @Override
    protected void onRestart() {
        super.onRestart();
        // Its hidden state has not changed, so the framework would not call onHiddenChanged. This
        // direct call lets the visible page react to coming back from another activity.
        pages[currentTab].onHiddenChanged(false);
    }

    // 推送：交给当前显示的页面
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent for later reads.
        setIntent(intent);
        // Only intents that carry INTENT_FROM_TYPE are passed on to the visible page.
        if (intent.getStringExtra("INTENT_FROM_TYPE") != null) {
            pages[currentTab].handleNewIntent(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean notBackKey;
        // Each handler returns false for a back press the page did not consume.
        switch (currentTab) {
            case 0:
                notBackKey = IndexHomeFragment.handleBackKey(keyCode, event);
                break;
            case 2:
                notBackKey = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                notBackKey = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            case 5:
                notBackKey = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            // Tabs 1 and 4 have no page handler, so a back press there always finishes the
            // activity.
            default:
                notBackKey = keyCode != KeyEvent.KEYCODE_BACK;
                break;
        }
        if (!notBackKey) {
            // 返回键且页面没有处理：退出
            finish();
            return true;
        }
        // 返回键已被页面处理（如关闭悬浮层）
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
