/*
 * Adapts one page's list to a grid. The count, items and ids come from the list, while the
 * listener makes each cell view with the shared inflater.
 */
package com.u7u9.android.ppp3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Grid adapter for one page; the listener builds each cell's view.
 */
public class MyGridViewAdapter<T> extends BaseAdapter {
    /**
     * This is the caller's list itself, not a copy.
     */
    private final List<T> list;
    private final RequestDataListener listener;
    private final LayoutInflater inflater;

    public MyGridViewAdapter(Context context, List<T> list, RequestDataListener listener) {
        this.list = list;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        // The whole list is passed, so the listener reads the item at position itself. The
        // listener is held as a raw type, which makes this call unchecked.
        return listener.getView(inflater, position, convertView, parent, list);
    }
}
