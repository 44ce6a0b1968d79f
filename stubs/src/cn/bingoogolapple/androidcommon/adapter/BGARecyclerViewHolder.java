// Stand-in for BGAAdapter's BGARecyclerViewHolder (cn.bingoogolapple.androidcommon.adapter, not
// served on Maven Central): the view holder of BGARecyclerViewAdapter.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder that carries the BGAViewHolderHelper used to fill its item view.
 */
public class BGARecyclerViewHolder extends RecyclerView.ViewHolder {

    private final BGAViewHolderHelper mViewHolderHelper;

    public BGARecyclerViewHolder(View itemView) {
        super(itemView);
        mViewHolderHelper = new BGAViewHolderHelper(this);
    }

    public BGAViewHolderHelper getViewHolderHelper() {
        return mViewHolderHelper;
    }
}
