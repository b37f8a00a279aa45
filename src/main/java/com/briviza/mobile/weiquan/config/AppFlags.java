package com.briviza.mobile.weiquan.config;

/**
 * The app's fixed settings. The share platforms' ids are placeholders: the share stand-in
 * needs none.
 */
public final class AppFlags {

    public static final String QQ_APP_ID = "placeholder";
    public static final String QQ_APP_KEY = "placeholder";
    public static final String WX_APP_ID = "placeholder";
    public static final String WX_APP_SECRET = "placeholder";

    private AppFlags() {
    }
}
