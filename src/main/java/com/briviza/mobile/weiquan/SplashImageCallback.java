package com.briviza.mobile.weiquan;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.briviza.mobile.weiquan.util.PushSettings;

/**
 * The splash image's download: once it has arrived, its address is kept for the next splash.
 */
class SplashImageCallback implements ImageLoader.ImageListener {

    private final Context context;
    private final String url;

    SplashImageCallback(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        if (response.getBitmap() != null) {
            PushSettings.setAdvertUrl(context, url);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
