package com.briviza.mobile.weiquan.config;

/**
 * The app's fixed settings: this build's channel, 556, shows the Mine tab's converter row, and
 * group chat is off. The share platforms' ids are placeholders: the share stand-in needs none.
 */
public final class AppFlags {

    public static final String QQ_APP_ID = "placeholder";
    public static final String QQ_APP_KEY = "placeholder";
    public static final String WX_APP_ID = "placeholder";
    public static final String WX_APP_SECRET = "placeholder";

    private AppFlags() {
    }

    public static String getChannelId() {
        return "556";
    }

    public static boolean isGroupChatEnabled() {
        return false;
    }
}
