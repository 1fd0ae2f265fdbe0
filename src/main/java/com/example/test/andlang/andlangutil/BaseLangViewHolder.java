/*
 * get either reuses the holder stored in a recycled row's tag or inflates the layout and creates
 * one. getView caches view lookups by id in a SparseArray, so each id is normally searched only
 * once per row.
 */
package com.example.test.andlang.andlangutil;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list row and its views, looked up once by id.
 */
public class BaseLangViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private BaseLangViewHolder(View convertView) {
        this.convertView = convertView;
        // The tag is how get recognises a recycled row later.
        convertView.setTag(this);
    }

    public static BaseLangViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // A recycled view whose tag is something else gets a fresh inflation instead of a failing
        // cast.
        if (convertView != null && convertView.getTag() instanceof BaseLangViewHolder) {
            return (BaseLangViewHolder) convertView.getTag();
        }
        // Passing the parent with false applies its layout params without attaching the row; the
        // adapter view adds the row itself.
        return new BaseLangViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // An id that is not in the row caches null, so it is searched again on the next call.
            views.put(viewId, view);
        }
        // The cast is unchecked; asking for the wrong view type fails with ClassCastException at
        // the caller.
        return (V) view;
    }

    public View getConvertView() {
        return convertView;
    }
}
