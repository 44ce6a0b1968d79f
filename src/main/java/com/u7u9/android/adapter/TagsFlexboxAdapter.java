/*
 * Turns a list of strings into tag views for a RecyclerView, inflating one layout_tags_item per
 * string and setting that string as its text.
 */
package com.u7u9.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.u7u9.android.R;

import java.util.List;

public class TagsFlexboxAdapter extends RecyclerView.Adapter<TagsFlexboxAdapter.FlexboxAdapterHolder> {
    private List<String> mStringArrayList;
    Context mContext;

    public TagsFlexboxAdapter(Context context, List<String> stringArrayList) {
        mContext = context;
        mStringArrayList = stringArrayList;
    }

    @Override
    public FlexboxAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with the constructor's context rather than the parent's, so it
        // follows that context's theme.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tags_item, parent, false);
        return new FlexboxAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(FlexboxAdapterHolder holder, int position) {
        // The list is the caller's own reference, so changes to it need a notify call before the
        // next bind.
        holder.tvTitle.setText(mStringArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return mStringArrayList.size();
    }

    public static class FlexboxAdapterHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;

        public FlexboxAdapterHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
