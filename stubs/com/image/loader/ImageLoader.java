package com.image.loader;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Stand-in for the app's image loader library, handing on to Picasso: the screens tag their
 * image requests with themselves, and pause them by that tag while a list flings.
 */
public final class ImageLoader {

    private final Picasso picasso;

    private ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ImageLoader get(Context context) {
        return new ImageLoader(Picasso.with(context));
    }

    public void pauseTag(Object tag) {
        picasso.pauseTag(tag);
    }

    public void resumeTag(Object tag) {
        picasso.resumeTag(tag);
    }
}
