package com.briviza.mobile.weiquan.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.android.pushservice.PushManager;

/**
 * Push and splash settings kept between starts.
 */
public final class PushSettings {

    private PushSettings() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("push_settings", Context.MODE_PRIVATE);
    }

    /** The splash image's address kept from an earlier start, or null. */
    public static String getAdvertUrl(Context context) {
        return preferences(context).getString("advert_url", null);
    }

    public static void setAdvertUrl(Context context, String url) {
        preferences(context).edit().putString("advert_url", url).apply();
    }

    /** Keeps whether push is on, and turns the push service on or off. */
    public static void setEnabled(Context context, boolean enabled) {
        preferences(context).edit().putBoolean("enabled", enabled).apply();
        if (enabled) {
            PushManager.resumeWork(context.getApplicationContext());
        } else {
            PushManager.stopWork(context.getApplicationContext());
        }
    }
}
