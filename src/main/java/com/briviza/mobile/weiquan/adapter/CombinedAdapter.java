package com.briviza.mobile.weiquan.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Several adapters' rows as one list, in the order added; each keeps its own view types.
 */
public class CombinedAdapter<A extends Adapter> extends BaseAdapter {

    private final Map<String, A> adapters = new LinkedHashMap<>();

    private interface Row<A, R> {
        R at(A adapter, int position, int firstViewType);
    }

    public void addAdapter(String key, A adapter) {
        adapters.put(key, adapter);
    }

    /** Answers for the adapter that holds the row, with the row's position there. */
    private <R> R find(int position, Row<A, R> row) {
        int viewTypes = 0;
        for (A adapter : adapters.values()) {
            if (position < adapter.getCount()) {
                return row.at(adapter, position, viewTypes);
            }
            position -= adapter.getCount();
            viewTypes += adapter.getViewTypeCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getCount() {
        int count = 0;
        for (A adapter : adapters.values()) {
            count += adapter.getCount();
        }
        return count;
    }

    @Override
    public int getViewTypeCount() {
        int viewTypes = 0;
        for (A adapter : adapters.values()) {
            viewTypes += adapter.getViewTypeCount();
        }
        return viewTypes;
    }

    @Override
    public int getItemViewType(int position) {
        return find(position, (adapter, at, first) -> first + adapter.getItemViewType(at));
    }

    @Override
    public Object getItem(int position) {
        return find(position, (adapter, at, first) -> adapter.getItem(at));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return find(position, (adapter, at, first) -> adapter.getView(at, convertView, parent));
    }
}
