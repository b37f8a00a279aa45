package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.briviza.mobile.weiquan.bean.QuanItemModel;
import com.ixnotro.weave.mobile.R;
import com.squareup.picasso.Picasso;

/**
 * A circle's posts: title, author and time, the first image in a picture circle (style "1"), and
 * the like and comment buttons, each with its post as tag.
 */
public class QuanListAdapter extends ItemAdapter<QuanItemModel> {

    private String quanStyle;
    private View.OnClickListener listener;

    public QuanListAdapter(Context context) {
        super(context);
    }

    public void setQuanStyle(String quanStyle) {
        this.quanStyle = quanStyle;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = row(R.layout.weiquan_quan_item, convertView, parent);
        QuanItemModel post = getItem(position);
        text(row, R.id.quan_item_title, post.getTitle());
        text(row, R.id.quan_item_info, post.getNick_name() + " · " + post.getAdd_time());
        ImageView image = row.findViewById(R.id.quan_item_image);
        boolean picture = "1".equals(quanStyle) && !TextUtils.isEmpty(post.getImg());
        image.setVisibility(picture ? View.VISIBLE : View.GONE);
        if (picture) {
            Picasso.with(context).load(post.getImg()).tag(context).into(image);
        }
        boolean liked = "1".equals(post.getIs_like());
        text(row, R.id.loveBtn, context.getString(liked ? R.string.liked : R.string.like)).setSelected(liked);
        for (int id : new int[] {R.id.loveBtn, R.id.commentBtn}) {
            View button = row.findViewById(id);
            button.setTag(post);
            button.setOnClickListener(listener);
        }
        return row;
    }
}
