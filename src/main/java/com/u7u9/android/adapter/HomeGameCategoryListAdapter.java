/*
 * Fills a single-layout category grid in which each non-null item shows its text and its image
 * loaded by Glide without transformations, while a null item hides its whole row.
 */
package com.u7u9.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.u7u9.android.R;
import com.u7u9.android.data.api.model.GameTagTypeDetailItem;

public class HomeGameCategoryListAdapter extends BGARecyclerViewAdapter<GameTagTypeDetailItem> {

    public HomeGameCategoryListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_grid_item_category);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GameTagTypeDetailItem model) {
        ImageView iv_icon = helper.getImageView(R.id.iv_icon);
        TextView tv_title = helper.getTextView(R.id.tv_title);
        if(model != null) {
            // Visibility is set back to VISIBLE because a recycled row may have been hidden by an
            // earlier null item.
            helper.getRecyclerViewHolder().itemView.setVisibility(View.VISIBLE);

            Glide.with(iv_icon).load(model.getImgurl()).into(iv_icon);
            tv_title.setText(model.getText());
            
        } else {
            // GONE removes the row from layout as well as from view, so null slots take no space
            // in the grid.
            helper.getRecyclerViewHolder().itemView.setVisibility(View.GONE);
        }
    }


}
