package com.android.volley.image;

import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;

/**
 * Stand-in for the wrapper's NetworkImageView: Volley's own, with setImageUrl under the short name.
 */
public class NetworkImageView extends com.android.volley.toolbox.NetworkImageView {

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(String url, ImageLoader imageLoader) {
        setImageUrl(url, imageLoader);
    }
}
