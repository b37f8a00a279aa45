package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.briviza.mobile.weiquan.bean.MarketBean;
import com.ixnotro.weave.mobile.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The goods, one a row: picture, name, and price, hot count and date.
 */
public class MarketListAdapter extends ItemAdapter<MarketBean> {

    public MarketListAdapter(Context context) {
        super(context);
    }

    public void addData(List<MarketBean> data) {
        addItems(data);
    }

    /** Fills a goods cell with the item. */
    static void bind(Context context, View cell, MarketBean bean) {
        text(cell, R.id.market_item_name, bean.getName());
        text(cell, R.id.market_item_info, context.getString(R.string.market_item_info, bean.getPrice(),
                bean.getHot(), bean.getAdd_time()));
        Picasso.with(context).load(bean.getImg()).tag(context).into((ImageView) cell.findViewById(R.id.market_item_image));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = row(R.layout.weiquan_market_item, convertView, parent);
        bind(context, row, getItem(position));
        return row;
    }
}
