package com.briviza.mobile.weiquan.app;

import android.app.Application;

import com.android.volley.b.g;

/**
 * The Application named in the manifest: it sets up AppContext and the request queue.
 */
public class AppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        g.a(this);
    }
}
