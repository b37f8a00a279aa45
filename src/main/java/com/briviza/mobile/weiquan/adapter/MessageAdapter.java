package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.briviza.mobile.weiquan.bean.MessageData;

import java.util.List;

/**
 * The conversations: the friend, then the last letter and its time.
 */
public class MessageAdapter extends ItemAdapter<MessageData> {

    public MessageAdapter(Context context) {
        super(context);
    }

    public void setData(List<MessageData> data) {
        setItems(data);
    }

    public void addData(List<MessageData> data) {
        addItems(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = row(android.R.layout.simple_list_item_2, convertView, parent);
        MessageData message = getItem(position);
        text(row, android.R.id.text1, message.getFriend_nick_name());
        text(row, android.R.id.text2, message.getContent() + " · " + message.getAdd_time());
        return row;
    }
}
