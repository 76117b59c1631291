/*
 * Drives the favorites screen through CollectView. init wires the list and buttons; requestData
 * loads fav/list with the login token; deleting calls fav/delete and then reloads. The listeners
 * and the inner adapter share the goods list, the set of checked ids and the managing flag, and
 * updateChecks brings the select-all box and the rows in line with that set.
 */
package com.cyrivik.shoppingguide.page.favorite.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Priority;
import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.model.NormGoodsBean;
import com.cyrivik.shoppingguide.network.ApiClient;
import com.cyrivik.shoppingguide.page.favorite.CollectView;
import com.cyrivik.shoppingguide.page.personal.login.UserLoginActivity;
import com.cyrivik.shoppingguide.util.common.DimenUtil;
import com.cyrivik.shoppingguide.util.common.LoginChecker;
import com.cyrivik.shoppingguide.util.intent.IntentNavigator;
import com.cyrivik.shoppingguide.util.picload.PicLoadUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 我的收藏：登录用户的收藏列表，管理模式下可全选、选失效并删除
 */
public class CollectPresenterImpl implements CollectPresenter {

    private final CollectView view;
    private final List<NormGoodsBean> goodsList = new ArrayList<>();
    /**
     * A Set, so toggling never adds an id twice. It is cleared on each new list and whenever
     * managing mode ends.
     */
    private final Set<String> checkedIds = new HashSet<>();
    private final FavoriteAdapter adapter = new FavoriteAdapter();
    /**
     * Managing mode shows the check boxes and the delete bar; showFavorites keeps the current mode
     * across reloads.
     */
    private boolean isManaging = false;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // Attaches the shared adapter, so later notifyDataSetChanged calls reach the visible list.
        view.getGoodsRecycler().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getGoodsRecycler().setAdapter(adapter);
        view.getCollectManageLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setManaging(!isManaging);
            }
        });
        view.getCheckboxCollectAll().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the whole selection: checked selects every id, unchecked empties it.
                checkedIds.clear();
                if (view.getCheckboxCollectAll().isChecked()) {
                    for (NormGoodsBean goods : goodsList) {
                        checkedIds.add(goods.getId());
                    }
                }
                updateChecks();
            }
        });
        view.getCheckboxCollectInvalid().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only invalid goods change here, and choices on valid goods stay. Example: with
                // invalid A and valid B both checked, unchecking this box leaves only B.
                for (NormGoodsBean goods : goodsList) {
                    if (goods.isInvalid() && view.getCheckboxCollectInvalid().isChecked()) {
                        checkedIds.add(goods.getId());
                    } else if (goods.isInvalid()) {
                        checkedIds.remove(goods.getId());
                    }
                }
                updateChecks();
            }
        });
        view.getCollectDeleteLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteChecked();
            }
        });
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(70002);
            }
        });
        // Button b4 inside the not-logged-in layout opens the login screen.
        view.getNotLoginLayout().findViewById(R.id.b4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getHostActivity().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class));
            }
        });
    }

    @Override
    public void requestData(int type) {
        // Without a login no request is sent; the list is emptied and the not-logged-in layout is
        // shown.
        if (!LoginChecker.isLoggedIn(view.getHostActivity())) {
            showNotLogin();
            return;
        }
        view.getNotLoginLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // Only 70002 shows the loading layout; 70001 leaves it hidden.
        if (type == 70002) {
            view.getLoadingMessage().setText(R.string.loading);
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        ApiClient.request(ApiClient.create(ApiClient.BASE_URL).getFavorites(ApiClient.params(view.getHostActivity(), "fav/list",
                "token", LoginChecker.getToken(view.getHostActivity()))), result -> {
            // Both indicators are reset first on every reply, so neither stays on after an error
            // status.
            view.getLoadingLayout().setVisibility(View.GONE);
            view.getSwipeLayout().setRefreshing(false);
            // Status 401 takes the same path as having no login.
            if (result.getStatus() == 401) {
                showNotLogin();
                return;
            }
            // Any other non-zero status keeps the current list and shows the retry layout.
            if (result.getStatus() != 0) {
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                return;
            }
            showFavorites(result.getData());
        }, throwable -> {
            view.getLoadingLayout().setVisibility(View.GONE);
            view.getSwipeLayout().setRefreshing(false);
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        });
    }

    private void showNotLogin() {
        // Emptying the list and hiding the manage, select and delete bars leaves a logged-out user
        // no rows or actions.
        goodsList.clear();
        adapter.notifyDataSetChanged();
        view.getNotLoginLayout().setVisibility(View.VISIBLE);
        view.getCollectManageLayout().setVisibility(View.GONE);
        view.getCollectAllBaseLayout().setVisibility(View.GONE);
        view.getInvalidBaseLayout().setVisibility(View.GONE);
        view.getCollectDeleteLayout().setVisibility(View.GONE);
    }

    private void showFavorites(List<NormGoodsBean> list) {
        goodsList.clear();
        goodsList.addAll(list);
        // A new list starts with nothing selected.
        checkedIds.clear();
        // Example: five goods with two invalid show 5 as the all count and 2 as the invalid count.
        int invalid = 0;
        for (NormGoodsBean goods : goodsList) {
            if (goods.isInvalid()) {
                invalid++;
            }
        }
        view.getCollectAllNum().setText(String.valueOf(goodsList.size()));
        view.getCollectInvalidNum().setText(String.valueOf(invalid));
        view.getCollectManageLayout().setVisibility(View.VISIBLE);
        view.getCollectAllBaseLayout().setVisibility(View.VISIBLE);
        view.getInvalidBaseLayout().setVisibility(View.VISIBLE);
        // Reapplies the current mode so the toggles, delete bar and rows match the new list.
        setManaging(isManaging);
    }

    private void setManaging(boolean managing) {
        isManaging = managing;
        view.getCollectManageText().setText(managing ? R.string.done : R.string.manage);
        view.getCollectAllCbxLayout().setVisibility(managing ? View.VISIBLE : View.GONE);
        view.getInvalidCbxLayout().setVisibility(managing ? View.VISIBLE : View.GONE);
        view.getCollectDeleteLayout().setVisibility(managing ? View.VISIBLE : View.GONE);
        // Leaving managing mode drops the selection, so the next entry starts unchecked.
        if (!managing) {
            checkedIds.clear();
        }
        updateChecks();
    }

    private void updateChecks() {
        // Compares counts: select-all is checked only when the list is non-empty and as many ids
        // are checked as there are goods.
        view.getCheckboxCollectAll().setChecked(!goodsList.isEmpty() && checkedIds.size() == goodsList.size());
        adapter.notifyDataSetChanged();
    }

    private void deleteChecked() {
        if (checkedIds.isEmpty()) {
            Toast.makeText(view.getHostActivity(), R.string.delete_none, Toast.LENGTH_SHORT).show();
            return;
        }
        // Checked ids are joined with commas, in the Set's order, into one ids parameter.
        ApiClient.request(ApiClient.create(ApiClient.BASE_URL).deleteFavorites(ApiClient.params(view.getHostActivity(), "fav/delete",
                "token", LoginChecker.getToken(view.getHostActivity()), "ids", TextUtils.join(",", checkedIds))), result -> {
            // On any reply the invalid box is cleared and the list reloads in refresh mode; a
            // successful reload then empties the selection through showFavorites.
            view.getCheckboxCollectInvalid().setChecked(false);
            requestData(70001);
        }, throwable -> view.getErrorReloadLayout().setVisibility(View.VISIBLE));
    }

    /**
     * Reads the presenter's list, selection and mode directly, so each change is followed by
     * notifyDataSetChanged, as updateChecks does.
     */
    private class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return goodsList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final NormGoodsBean goods = goodsList.get(position);
            View item = holder.itemView;
            final CheckBox checkBox = item.findViewById(R.id.favorite_check);
            // Each row's check box shows only in managing mode, and its state comes from
            // checkedIds rather than from the widget.
            checkBox.setVisibility(isManaging ? View.VISIBLE : View.GONE);
            checkBox.setChecked(checkedIds.contains(goods.getId()));
            ((TextView) item.findViewById(R.id.goods_title)).setText(goods.getTitle());
            ((TextView) item.findViewById(R.id.goods_price)).setText(item.getContext().getString(R.string.price, goods.getPrice()));
            item.findViewById(R.id.favorite_invalid).setVisibility(goods.isInvalid() ? View.VISIBLE : View.GONE);
            int size = DimenUtil.dpToPx(80);
            PicLoadUtil.loadImage(view.getHostActivity(), goods.getPic(), size, size, Priority.NORMAL, item.findViewById(R.id.goods_pic));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isManaging) {
                        IntentNavigator.startGoodsDetail(view.getHostActivity(), goods);
                        return;
                    }
                    // remove returns false when the id was absent, so this one call toggles the
                    // row between checked and unchecked.
                    if (!checkedIds.remove(goods.getId())) {
                        checkedIds.add(goods.getId());
                    }
                    updateChecks();
                }
            });
        }
    }
}
