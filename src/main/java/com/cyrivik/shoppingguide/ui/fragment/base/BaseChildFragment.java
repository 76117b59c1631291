/*
 * Drives onVisible and onInvisible for fragments that are shown and hidden rather than paged.
 * onVisible runs once when the view is first created while not hidden, and again on every
 * hide/show change.
 */
package com.cyrivik.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * 说明：首页六个标签页的基类（由 IndexActivity 显示与隐藏），可见性来自 onHiddenChanged 与首次显示
 */
public abstract class BaseChildFragment extends BaseFragment {

    // 静态：IndexHomeFragment 的静态悬浮层方法要读取它
    protected static Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This assigns the static field, which hides BaseFragment's instance field inside
        // subclasses. Each attach overwrites it with the newest host.
        activity = (Activity) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super.onViewCreated, so initView has already built the views before the
        // first lazyLoad.
        if (!isHidden()) {
            isVisibleToUser = true;
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisibleToUser = !hidden;
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }
}
