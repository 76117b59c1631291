/*
 * Loads the rush-buy rounds, then builds a round indicator and a pager with one list fragment per
 * round, keeping both on the same index. Page changes and indicator taps both lead to select,
 * which stores selected and rebinds the indicator so only that round is highlighted. When the
 * request fails, the error view's button runs initData again.
 */
package com.cyrivik.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.model.RushBuyRoundBean;
import com.cyrivik.shoppingguide.network.ApiClient;
import com.cyrivik.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.cyrivik.shoppingguide.page.index.ddq.IndexDdqNewView;

import java.util.List;

/**
 * 抢购：场次指示器与场次页面同步，默认选中正在抢购的场次
 */
public class IndexDdqNewPresenterImpl implements IndexDdqNewPresenter {

    /**
     * Indexed by round status, so a status must be 0, 1 or 2.
     */
    private static final int[] STATUS_TEXT = {R.string.round_ended, R.string.round_on, R.string.round_coming};

    private final IndexDdqNewView view;
    private List<RushBuyRoundBean> rounds;
    /**
     * Index of the highlighted round, read by RoundAdapter when it binds.
     */
    private int selected;

    public IndexDdqNewPresenterImpl(IndexDdqNewView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        view.getLinearLoading().setVisibility(View.VISIBLE);
        // Hidden at the start so that a retry from the error view shows only the loading view.
        view.getLinearErrorReload().setVisibility(View.GONE);
        ApiClient.request(ApiClient.create(ApiClient.BASE_URL).getDdqRounds(ApiClient.params(view.getHostActivity(), "ddq/rounds")), result -> {
            view.getLinearLoading().setVisibility(View.GONE);
            if (result.getStatus() != 0) {
                showError();
                return;
            }
            showRounds(result.getData());
        }, throwable -> {
            view.getLinearLoading().setVisibility(View.GONE);
            showError();
        });
    }

    private void showError() {
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
        // Assigned on every error, replacing any earlier listener, so a click starts one retry.
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    private void showRounds(List<RushBuyRoundBean> roundList) {
        rounds = roundList;
        // The last round with status 1 wins, and if there is none, page 0 is used. For example,
        // statuses 0, 0, 1, 2 give current 2.
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            if (rounds.get(i).getStatus() == 1) {
                current = i;
            }
        }
        view.getRecIndicator().setAdapter(new RoundAdapter());
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getHostManager()) {
            @Override
            public Fragment getItem(int position) {
                return IndexDdqNewListFragment.newInstance(rounds.get(position), position);
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        // Swipes on the pager drive the indicator through select.
        view.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Jumps to the page without animation. select is also called directly, because landing on
        // the page that is already current, such as 0, reports no page change.
        view.getViewPager().setCurrentItem(current, false);
        select(current);
    }

    private void select(int position) {
        selected = position;
        // Rebinds every indicator item, so the old highlight is cleared and the new one set.
        view.getRecIndicator().getAdapter().notifyDataSetChanged();
        view.getRecIndicator().scrollToPosition(position);
    }

    private class RoundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return rounds.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ddq_round, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            RushBuyRoundBean round = rounds.get(position);
            ((TextView) holder.itemView.findViewById(R.id.round_time)).setText(round.getRound_show());
            ((TextView) holder.itemView.findViewById(R.id.round_status)).setText(STATUS_TEXT[round.getStatus()]);
            // The highlight comes only from selected, so rebinding after select moves it.
            holder.itemView.setSelected(position == selected);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves the pager, and the pager's onPageSelected then calls select.
                    view.getViewPager().setCurrentItem(position);
                }
            });
        }
    }
}
