// Stand-in for BGAAdapter's item click listener (cn.bingoogolapple.androidcommon.adapter, not served
// on Maven Central): written from how the fragments call it.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Receives clicks on the item views of a BGARecyclerViewAdapter.
 */
public interface BGAOnRVItemClickListener {

    /**
     * @param parent   the RecyclerView the adapter was created for
     * @param itemView the clicked item view
     * @param position the item's adapter position
     */
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
