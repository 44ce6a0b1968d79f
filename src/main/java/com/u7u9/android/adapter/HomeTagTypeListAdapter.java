/*
 * Shows GameTagTypeDetailItem entries in the same grid item layout as the game list, with no
 * divider handling, so every entry gets its text as the title and its image as the icon.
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

public class HomeTagTypeListAdapter extends BGARecyclerViewAdapter<GameTagTypeDetailItem> {

    public HomeTagTypeListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_grid_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GameTagTypeDetailItem model) {
        // Models must be non-null, and divider entries get no special treatment.
        helper.setText(R.id.tv_title, model.getText());

        ImageView iv_icon = helper.getImageView(R.id.iv_icon);

        // Applies a circle crop, then 5 dp rounded corners converted to pixels via Utils.dip2px.
        Glide.with(iv_icon).load(model.getImgurl())
                .transform(new CircleCrop(), new RoundedCorners(Utils.dip2px(iv_icon.getContext(), 5)))
                .into(iv_icon);
    }


}
