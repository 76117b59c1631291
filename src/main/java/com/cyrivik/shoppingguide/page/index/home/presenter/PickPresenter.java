/*
 * Loads the pick goods into a two-column list and opens a link held over from a push once goods
 * arrive. Views are looked up lazily on the first requestGoods or setVisiblePosition, so the
 * presenter can exist before its page is laid out.
 */
package com.cyrivik.shoppingguide.page.index.home.presenter;

import android.view.View;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.network.ApiClient;
import com.cyrivik.shoppingguide.page.detail.adapter.RecGoodsDetailHotSaleAdapter;
import com.cyrivik.shoppingguide.page.index.home.RecyclerListView;
import com.cyrivik.shoppingguide.ui.widget.recycler.ListPositionButton;
import com.cyrivik.shoppingguide.util.intent.IntentNavigator;

/**
 * 首页精选：两列商品网格
 */
public class PickPresenter {

    // 推送带来的链接，等精选商品加载后打开
    public static String pendingUrl = "";

    private final RecyclerListView view;
    private View linearErrorReload;
    private ListPositionButton positionButton;

    // 在页面创建时构造，视图在首次显示时才取
    public PickPresenter(RecyclerListView view) {
        this.view = view;
    }

    private void initViews() {
        // positionButton doubles as the already-initialized flag, so the lookups and listener
        // setup run once.
        if (positionButton != null) {
            return;
        }
        // The error layout is a sibling of the swipe layout, found through their shared parent.
        linearErrorReload = ((View) view.getSwipeLayout().getParent()).findViewById(R.id.qe);
        linearErrorReload.findViewById(R.id.b0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestGoods();
            }
        });
        positionButton = new ListPositionButton(view.getRecyclerView(), view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(),
                view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop());
    }

    public void requestGoods() {
        // Ensures linearErrorReload exists before either callback touches it.
        initViews();
        ApiClient.request(ApiClient.create(ApiClient.BASE_URL).getPickGoods(ApiClient.params(view.getHostActivity(), "home/pick")), result -> {
            view.getSwipeLayout().setRefreshing(false);
            if (result.getStatus() != 0) {
                linearErrorReload.setVisibility(View.VISIBLE);
                return;
            }
            linearErrorReload.setVisibility(View.GONE);
            RecGoodsDetailHotSaleAdapter adapter = (RecGoodsDetailHotSaleAdapter) view.getRecyclerView().getAdapter();
            // The first success creates the adapter; later ones hand the new list to updateData.
            if (adapter == null) {
                view.getRecyclerView().setAdapter(new RecGoodsDetailHotSaleAdapter(view.getHostActivity(), result.getData().getList()));
            } else {
                adapter.updateData(result.getData().getList());
            }
            // Opened only after a successful load; after a failure the link stays pending for the
            // next try.
            if (!pendingUrl.isEmpty()) {
                openUrl(pendingUrl);
            }
        }, throwable -> {
            view.getSwipeLayout().setRefreshing(false);
            linearErrorReload.setVisibility(View.VISIBLE);
        });
    }

    public void openUrl(String url) {
        // Cleared before opening, so a later load doesn't open it again.
        pendingUrl = "";
        IntentNavigator.openUrl(view.getHostActivity(), url);
    }

    public void setVisiblePosition(int position) {
        initViews();
        positionButton.setPosition(position);
    }
}
