package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.briviza.mobile.weiquan.bean.MarketType;

import java.util.List;

/**
 * The categories' cells: each shows its name.
 */
public class MarketTypeAdapter extends ItemAdapter<MarketType> {

    public MarketTypeAdapter(Context context) {
        super(context);
    }

    public void setData(List<MarketType> data) {
        setItems(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = row(android.R.layout.simple_list_item_1, convertView, parent);
        text(cell, android.R.id.text1, getItem(position).getName());
        return cell;
    }
}
