package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.briviza.mobile.weiquan.bean.QuanComment;

import java.util.List;

/**
 * A post's comments, newest first: author and time, then the text.
 */
public class DetailCommentAdapter extends ItemAdapter<QuanComment> {

    public DetailCommentAdapter(Context context) {
        super(context);
    }

    public void setComments(List<QuanComment> comments) {
        setItems(comments);
    }

    /** Shows a just-posted comment on top. */
    public void addComment(QuanComment comment) {
        items.add(0, comment);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = row(android.R.layout.simple_list_item_2, convertView, parent);
        QuanComment comment = getItem(position);
        text(row, android.R.id.text1, comment.getNick_name() + " · " + comment.getAdd_time());
        text(row, android.R.id.text2, comment.getContent());
        return row;
    }
}
