package com.briviza.mobile.weiquan.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.briviza.mobile.weiquan.adapter.ItemAdapter;

/**
 * A module's rows, two lines each; with showHeader, a first row names the module.
 */
abstract class ModuleAdapter<T> extends ItemAdapter<T> {

    private boolean showHeader;

    ModuleAdapter(Context context) {
        super(context);
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    /** The module's name, for the header row. */
    abstract int headerText();

    abstract CharSequence[] lines(T item);

    @Override
    public int getCount() {
        return super.getCount() + (showHeader ? 1 : 0);
    }

    /** The item of the row; null for the header. */
    @Override
    public T getItem(int position) {
        return !showHeader ? super.getItem(position) : position == 0 ? null : super.getItem(position - 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = row(android.R.layout.simple_list_item_2, convertView, parent);
        T item = getItem(position);
        CharSequence[] lines = item == null ? new CharSequence[] {context.getString(headerText()), ""} : lines(item);
        text(row, android.R.id.text1, lines[0]);
        text(row, android.R.id.text2, lines[1]);
        return row;
    }
}
