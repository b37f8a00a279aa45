package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.briviza.mobile.weiquan.bean.MarketBean;
import com.ixnotro.weave.mobile.R;

import java.util.List;

/**
 * The goods as a grid: two cells a row.
 */
public class MarketGridAdapter extends ItemAdapter<MarketBean> {

    public MarketGridAdapter(Context context) {
        super(context);
    }

    public void addData(List<MarketBean> data) {
        addItems(data);
    }

    @Override
    public int getCount() {
        return (items.size() + 1) / 2;
    }

    /** The first item of the row. */
    @Override
    public MarketBean getItem(int position) {
        return items.get(position * 2);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = new LinearLayout(context);
        for (int i = position * 2; i < position * 2 + 2; i++) {
            View cell = View.inflate(context, R.layout.weiquan_market_item, null);
            if (i < items.size()) {
                MarketListAdapter.bind(context, cell, items.get(i));
            } else {
                cell.setVisibility(View.INVISIBLE);
            }
            row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }
}
