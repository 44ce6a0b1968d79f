/*
 * Feeds a banner with GameTagTypeDetailItem entries, each page showing the item's image and text.
 * onCreateHolder inflates banner_image_title, the holder caches its image and title views, and
 * onBindView fills them for each item.
 */
package com.u7u9.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.u7u9.android.R;
import com.u7u9.android.data.api.model.GameTagTypeDetailItem;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageTitleAdapter extends BannerAdapter<GameTagTypeDetailItem, ImageTitleAdapter.ImageTitleHolder> {

    public ImageTitleAdapter(List<GameTagTypeDetailItem> datas) {
        super(datas);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, GameTagTypeDetailItem data, int position, int size) {
        //图片加载失败时忽略
        try {
            // An exception thrown while starting the Glide load is swallowed so the title below is
            // still set; failures during the asynchronous load itself are not thrown here.
            Glide.with(holder.itemView)
                    .load(data.getImgurl())
                    .into(holder.imageView);
        } catch (Exception e) {

        }
        holder.title.setText(data.getText());

    }

    public class ImageTitleHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView title;

        public ImageTitleHolder(View view) {
            super(view);
            // The views are looked up once here so that binding does not search the layout again.
            imageView = view.findViewById(R.id.image);
            title = view.findViewById(R.id.bannerTitle);
        }
    }

}
