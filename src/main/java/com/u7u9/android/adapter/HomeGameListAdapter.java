/*
 * Binds GameItem objects into the shared grid item layout, showing each game's name and its head
 * image loaded by Glide with a circle crop and rounded corners.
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
import com.u7u9.android.data.api.model.GameItem;
import com.u7u9.android.utils.Utils;

public class HomeGameListAdapter extends BGARecyclerViewAdapter<GameItem> {

    public HomeGameListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_grid_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GameItem model) {
        // There is no null check here, so every model handed to fillData must be non-null.
        helper.setText(R.id.tv_title, model.getName());
        
        ImageView iv_icon = helper.getImageView(R.id.iv_icon);

        // The corner radius is 5 dp converted to pixels, larger than the 2 dp used by the category
        // adapters.
        Glide.with(iv_icon).load(model.getHead_img())
              .transform(new CircleCrop(), new RoundedCorners(Utils.dip2px(iv_icon.getContext(), 5)))
              .into(iv_icon);
    }

}
