package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the app's list adapters: one list of items, and helpers to build a row.
 */
public abstract class ItemAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final List<T> items = new ArrayList<>();

    protected ItemAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<T> list) {
        items.clear();
        addItems(list);
    }

    /** Adds the items after those shown; null adds none. */
    public void addItems(List<T> list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    public List<T> getItems() {
        return items;
    }

    public void clear() {
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The row to fill: convertView when there is one, else a new one of the layout. */
    protected View row(int layout, View convertView, ViewGroup parent) {
        return convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
    }

    protected static TextView text(View row, int id, CharSequence text) {
        TextView view = row.findViewById(id);
        view.setText(text);
        return view;
    }
}
