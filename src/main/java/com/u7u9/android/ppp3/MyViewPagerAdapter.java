/*
 * Pages a list of item groups through a ViewPager, building one WrapGridView per group on demand,
 * whose cells, column count and clicks come from the shared RequestDataListener. Each page is
 * tagged with its index so that, after setCurrentPosition, notifyDataSetChanged makes the
 * ViewPager rebuild that page alone.
 */
package com.u7u9.android.ppp3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyViewPagerAdapter<T> extends PagerAdapter {
    private Context context;
    private List<List<T>> list;
    private RequestDataListener listener;
    private LayoutInflater inflater;
    /**
     * Holds only the grid adapter of the page instantiated last; adapters of earlier pages are not
     * kept here.
     */
    private MyGridViewAdapter adapter;
    private int currentPosition;

    public MyViewPagerAdapter(Context context, List<List<T>> list, RequestDataListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final WrapGridView view = new WrapGridView(context);
        // The page index is read back in getItemPosition to pick the page to rebuild.
        view.setTag(position);
        // A column count of 0 keeps the GridView's own default.
        if (listener != null && listener.gridViewColumn() != 0) {
            view.setNumColumns(listener.gridViewColumn());
        }
        adapter = new MyGridViewAdapter(context, list.get(position), listener);
        view.setAdapter(adapter);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks the tapped item up in the grid's own adapter, so the callback gets the
                // element that adapter reports for that cell.
                Object object = parent.getAdapter().getItem(position);
                listener.onItemClick(view, position, object);
            }
        });
        //添加到容器中
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, final int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // With an empty list every page is reported gone, so the ViewPager removes all of them.
        if (list != null && list.size() == 0) {
            return POSITION_NONE;
        }
        View view = (View) object;
        int position = (int) view.getTag();
        // Example: currentPosition 2 makes page 2 return POSITION_NONE and be rebuilt, while pages
        // 0, 1 and 3 stay.
        return currentPosition == position ? POSITION_NONE : POSITION_UNCHANGED;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
