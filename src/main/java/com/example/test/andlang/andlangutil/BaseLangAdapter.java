/*
 * getView gets a recycled or newly inflated row from BaseLangViewHolder, hands it with the
 * position's item to the subclass's convert, and returns that row. The list is kept by reference,
 * so changes to it appear after notifyDataSetChanged.
 */
package com.example.test.andlang.andlangutil;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over data: each row is the layout given, bound by convert through a view holder
 * that caches the row's views.
 */
public abstract class BaseLangAdapter<T> extends BaseAdapter {

    protected Activity context;
    protected List<T> data;
    private int layoutId;

    public BaseLangAdapter(Activity context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    public abstract void convert(BaseLangViewHolder helper, int postion, T item);

    @Override
    public int getCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // On a recycled row, convert must reset every view it sets, because the old row's values
        // are still there.
        BaseLangViewHolder helper = BaseLangViewHolder.get(context, convertView, parent, layoutId);
        convert(helper, position, getItem(position));
        return helper.getConvertView();
    }
}
