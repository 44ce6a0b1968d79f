/*
 * Fills the same category grid as the plain RecyclerView version, but on BGARecyclerViewAdapter.
 * The item at each position picks a divider or category layout, and fillData fills only category
 * rows with the title and a circle-cropped icon loaded by Glide.
 */
package com.u7u9.android.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.u7u9.android.R;
import com.u7u9.android.data.api.model.GameTagTypeDetailItem;
import com.u7u9.android.utils.Utils;

public class GameTagTypeListAdapter extends BGARecyclerViewAdapter<GameTagTypeDetailItem> {

    public static final int ITEM_TYPE_NORMAL = 0;     // 普通条目
    public static final int ITEM_TYPE_DIVIDER = 1;    // 分组分割线

    public GameTagTypeListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    // 布局由 getItemViewType 返回的布局 id 决定
    @Override
    public int getItemViewType(int position) {
        return mData.get(position).isDivider() ? R.layout.view_grid_group_divider : R.layout.layout_grid_item_category;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GameTagTypeDetailItem model) {
        // The image view is fetched before the divider check, so dividers look it up too but leave
        // it untouched.
        ImageView iv_icon = helper.getImageView(R.id.iv_icon);
        if(model == null || model.isDivider()) {
            return;
        }

        helper.setText(R.id.tv_title, model.getText());

        // Corners are 2 dp, converted to pixels by Utils.dip2px, and are applied after the circle
        // crop.
        Glide.with(iv_icon).load(model.getImgurl())
                .transform(new CircleCrop(), new RoundedCorners(Utils.dip2px(iv_icon.getContext(), 2)))
                .into(iv_icon);
    }

}
