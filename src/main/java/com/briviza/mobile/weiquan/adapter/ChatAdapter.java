package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briviza.mobile.weiquan.bean.ChatModel;
import com.ixnotro.weave.mobile.R;

import java.util.Comparator;
import java.util.List;

/**
 * A conversation's letters, oldest first whatever order they are added in: the user's own on
 * the right in their colour, the friend's on the left.
 */
public class ChatAdapter extends ItemAdapter<ChatModel> {

    private final String selfUserId;

    public ChatAdapter(Context context, String selfUserId) {
        super(context);
        this.selfUserId = selfUserId;
    }

    @Override
    public void addItems(List<ChatModel> list) {
        super.addItems(list);
        items.sort(Comparator.comparing(ChatModel::getAdd_time));
    }

    public void addItem(ChatModel letter) {
        items.add(letter);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView != null ? (TextView) convertView : new TextView(context);
        ChatModel letter = getItem(position);
        boolean own = selfUserId.equals(letter.getFrom().getUser_id());
        view.setText(letter.getText() + "\n" + letter.getAdd_time());
        view.setGravity(own ? Gravity.END : Gravity.START);
        view.setBackgroundResource(own ? R.color.chat_own : R.color.chat_friend);
        view.setPadding(24, 12, 24, 12);
        return view;
    }
}
