package com.android.volley.b;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

/**
 * Stand-in for the wrapper's image loader: Volley's ImageLoader over a small memory cache, with
 * the wrapper's short name for its accessor.
 */
public final class l extends ImageLoader {

    l(RequestQueue queue) {
        super(queue, new BitmapCache());
    }

    public l a() {
        return this;
    }

    private static final class BitmapCache extends LruCache<String, Bitmap> implements ImageCache {

        BitmapCache() {
            super(16);
        }

        @Override
        public Bitmap getBitmap(String url) {
            return get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            put(url, bitmap);
        }
    }
}
