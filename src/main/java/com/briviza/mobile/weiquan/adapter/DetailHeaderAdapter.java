package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briviza.mobile.weiquan.bean.QuanImgItem;
import com.briviza.mobile.weiquan.bean.User;
import com.briviza.mobile.weiquan.util.DensityUtils;
import com.ixnotro.weave.mobile.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * A post's body once its content is set: its text items, its images, who liked it, and how
 * many comments it has.
 */
public class DetailHeaderAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> texts = new ArrayList<>();
    private List<String> imageUrls = new ArrayList<>();
    private List<User> likes = new ArrayList<>();
    private int commentCount;
    private boolean bound;

    public DetailHeaderAdapter(Context context) {
        this.context = context;
    }

    public void setLikes(List<User> likes) {
        this.likes = likes;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    /** Takes the text items; the images come through setImageUrls. */
    public void setContent(List<QuanImgItem> content) {
        texts.clear();
        for (QuanImgItem item : content) {
            if (item.getType() == 1) {
                texts.add(item.getText());
            }
        }
        bound = true;
    }

    @Override
    public int getCount() {
        return bound ? texts.size() + imageUrls.size() + 2 : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int image = position - texts.size();
        if (image >= 0 && image < imageUrls.size()) {
            ImageView view = new ImageView(context);
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    DensityUtils.dip2px(context, 180)));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.with(context).load(imageUrls.get(image)).tag(context).into(view);
            return view;
        }
        TextView view = new TextView(context);
        int pad = DensityUtils.dip2px(context, 12);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        if (image < 0) {
            view.setText(texts.get(position));
        } else if (position == getCount() - 2) {
            List<String> names = new ArrayList<>();
            for (User user : likes) {
                names.add(user.getNick_name());
            }
            view.setText(names.isEmpty() ? context.getString(R.string.detail_no_likes)
                    : context.getString(R.string.detail_likes, String.join(", ", names)));
        } else {
            view.setText(context.getString(R.string.detail_comment_count, commentCount));
        }
        return view;
    }
}
