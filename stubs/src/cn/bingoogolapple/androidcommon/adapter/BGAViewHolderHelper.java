// Stand-in for BGAAdapter's BGAViewHolderHelper (cn.bingoogolapple.androidcommon.adapter, not
// served on Maven Central): the view lookups our adapters call in fillData.
package cn.bingoogolapple.androidcommon.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Finds views in one item view by id, caching each lookup.
 */
public class BGAViewHolderHelper {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final BGARecyclerViewHolder mRecyclerViewHolder;

    public BGAViewHolderHelper(BGARecyclerViewHolder recyclerViewHolder) {
        mRecyclerViewHolder = recyclerViewHolder;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mRecyclerViewHolder.itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (T) view;
    }

    /** The ImageView with the id, or null when the layout lacks it. */
    public ImageView getImageView(int id) {
        return getView(id);
    }

    /** The TextView with the id, or null when the layout lacks it. */
    public TextView getTextView(int id) {
        return getView(id);
    }

    public BGAViewHolderHelper setText(int id, CharSequence text) {
        getTextView(id).setText(text);
        return this;
    }

    public BGARecyclerViewHolder getRecyclerViewHolder() {
        return mRecyclerViewHolder;
    }
}
