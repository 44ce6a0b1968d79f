/*
 * Backs a RecyclerView grid of category entries from a list of GameTagTypeDetailItem. Items marked
 * as dividers get a separate group-divider layout, and all others show an icon and a title.
 * getItemViewType picks the type from isDivider, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder hands the item at that position to the holder's bindItem. The list passed
 * in, or later to setData, is used as is and read on every call, so it must not be null and must
 * not change without a notify call.
 */
package com.u7u9.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.u7u9.android.R;
import com.u7u9.android.data.api.model.GameTagTypeDetailItem;
import com.u7u9.android.utils.Utils;

import java.util.List;

public class GameCategoryListAdapter extends RecyclerView.Adapter<GameCategoryListAdapter.HotViewHolder> {

    public static final int ITEM_TYPE_NORMAL = 0;     // 普通条目
    public static final int ITEM_TYPE_DIVIDER = 1;    // 分组分割线


    private Context mCtx;
    private List<GameTagTypeDetailItem> mItems;

    public GameCategoryListAdapter(Context ctx, List<GameTagTypeDetailItem> items) {
        mCtx = ctx;
        mItems = items;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        GameTagTypeDetailItem item = mItems.get(position);
        if (item.isDivider()) {
            return ITEM_TYPE_DIVIDER;
        }
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public HotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_NORMAL: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_grid_item_category, parent, false);
                return new HotViewHolder(v);
            }

            case ITEM_TYPE_DIVIDER: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_grid_group_divider, parent, false);
                return new HotViewHolder(v);
            }
        }

        // Reached only for a viewType other than the two that getItemViewType returns.
        throw new IllegalArgumentException("viewType");
    }

    @Override
    public void onBindViewHolder(HotViewHolder holder, int position) {
        holder.bindItem(mItems.get(position));
    }

    public void setData(List<GameTagTypeDetailItem> items) {
        // notifyDataSetChanged makes the list rebind every row, since the old and new lists are
        // not compared.
        mItems = items;
        notifyDataSetChanged();
    }

    public static class HotViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView iv_icon;
        private final TextView tv_title;

        GameTagTypeDetailItem mItem;

        public HotViewHolder(View view) {
            super(view);
            // Both views are looked up for either layout; bindItem returns before touching them
            // for dividers or a null item.
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_title = view.findViewById(R.id.tv_title);
        }

        public void bindItem(GameTagTypeDetailItem item) {
            mItem = item;
            if(item == null || item.isDivider()) {
                return;
            }
            
            // The image is circle-cropped, then given corners of 2 dp converted to pixels by
            // Utils.dip2px.
            Glide.with(iv_icon).load(item.getImgurl())
                    .transform(new CircleCrop(), new RoundedCorners(Utils.dip2px(iv_icon.getContext(), 2)))
                    .into(iv_icon);
            
            tv_title.setText(item.getText());
        }

    }
}
