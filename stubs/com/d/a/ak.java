package com.d.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Stand-in for the app's obfuscated copy of Picasso, handing on to Picasso: ak.a(context) is
 * with, then a(url) load, a(resId) placeholder and a(view) into.
 */
public final class ak {

    private final Picasso picasso;
    private final RequestCreator request;

    private ak(Picasso picasso, RequestCreator request) {
        this.picasso = picasso;
        this.request = request;
    }

    public static ak a(Context context) {
        return new ak(Picasso.with(context), null);
    }

    public ak a(String url) {
        return new ak(picasso, picasso.load(url));
    }

    public ak a(int placeholderResId) {
        request.placeholder(placeholderResId);
        return this;
    }

    public void a(ImageView view) {
        request.into(view);
    }
}
