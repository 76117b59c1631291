/*
 * Builds the page for one first-level category from the CategoryLevel2Base passed in its
 * arguments. Rows are sorted by item_type: type 4 sets the heading, type 2 fills and reveals the
 * banner, and every other type becomes a cell in the subclass grid. Taps on the banner or a grid
 * cell go through jump, which opens a search or a link depending on jump_type. Fragments must be
 * created through newInstance, so the arguments exist when onCreateView reads them.
 */
package com.cyrivik.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.cyrivik.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.cyrivik.shoppingguide.ui.widget.MyGridView;
import com.cyrivik.shoppingguide.util.common.DimenUtil;
import com.cyrivik.shoppingguide.util.intent.IntentNavigator;
import com.cyrivik.shoppingguide.util.picload.PicLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个一级分类的页面：分类名称、Banner、子分类网格
 */
public class CategoryLevel2Fragment extends Fragment {

    /**
     * The argument Bundle survives fragment recreation. putSerializable needs the base, and the
     * CategoryLevel2 rows in its list, to stay Serializable.
     */
    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base base) {
        Bundle args = new Bundle();
        args.putSerializable("category", base);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.category_level2_page, container, false);
        TextView tvName = view.findViewById(R.id.category_name);
        ImageView imageBanner = view.findViewById(R.id.category_banner);
        MyGridView gridSub = view.findViewById(R.id.category_sub_grid);
        // Reads the object stored by newInstance. A fragment built without it has no arguments.
        CategoryLevel2Base base = (CategoryLevel2Base) getArguments().getSerializable("category");
        // Final so the item click listener below indexes the same list the adapter shows.
        final List<CategoryLevel2> subs = new ArrayList<>();
        for (final CategoryLevel2 item : base.getCategoryLevel2()) {
            // If there are several type 4 rows, the last title wins. Likewise, the last type 2 row
            // sets the banner image and its click target.
            if (item.getItem_type() == 4) {
                tvName.setText(item.getTitle());
            } else if (item.getItem_type() == 2) {
                // The banner is made visible only here, so a page with no type 2 row leaves it at
                // its layout default.
                imageBanner.setVisibility(View.VISIBLE);
                // Requests a 270 by 90 dp image, converted to pixels.
                PicLoadUtil.loadImage(getContext(), item.getPic(), DimenUtil.dpToPx(270), DimenUtil.dpToPx(90), Priority.NORMAL, imageBanner);
                imageBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jump(item);
                    }
                });
            } else {
                // Any item_type other than 4 and 2 lands in the grid, not only type 1.
                subs.add(item);
            }
        }
        gridSub.setAdapter(new SubClassAdapter(subs));
        gridSub.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position lines up with the adapter index because both read subs.
                jump(subs.get(position));
            }
        });
        return view;
    }

    // jump_type 1 搜索关键词，2 打开链接
    private void jump(CategoryLevel2 item) {
        // Any other jump_type does nothing on tap.
        if (item.getJump_type() == 1) {
            IntentNavigator.startSearch(getActivity(), "intent_search_from_category", item.getJump_value());
        } else if (item.getJump_type() == 2) {
            IntentNavigator.openUrl(getActivity(), item.getJump_value());
        }
    }

    /**
     * Grid adapter over the rows that were filtered into subs.
     */
    private class SubClassAdapter extends BaseAdapter {

        private final List<CategoryLevel2> subs;

        SubClassAdapter(List<CategoryLevel2> subs) {
            this.subs = subs;
        }

        @Override
        public int getCount() {
            return subs.size();
        }

        @Override
        public Object getItem(int position) {
            return subs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled cell when one is given and inflates a new one otherwise.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_sub, parent, false);
            CategoryLevel2 item = subs.get(position);
            ((TextView) view.findViewById(R.id.category_sub_name)).setText(item.getTitle());
            // Icons are loaded as a 56 dp square.
            int size = DimenUtil.dpToPx(56);
            PicLoadUtil.loadImage(parent.getContext(), item.getPic(), size, size, Priority.NORMAL,
                    view.findViewById(R.id.category_sub_icon));
            return view;
        }
    }
}
