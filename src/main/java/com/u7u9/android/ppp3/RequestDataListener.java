/*
 * Callbacks the paged grid relies on to render cells, load page npage, handle item clicks and give
 * a column count, 0 meaning default.
 */
package com.u7u9.android.ppp3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface RequestDataListener<T> {
    View getView(LayoutInflater inflater, int position, View convertView, ViewGroup parent, List<T> list);

    void request(int npage);

    void onItemClick(View view, int position, T t);

    int gridViewColumn();
}
