package com.umeng.sharesdk;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the share panel: it hands the title and text to Android's share chooser, which
 * lists the apps that can share, so the platforms' ids are not needed.
 */
public class ShareHelper {

    private final Activity activity;
    private String title;
    private String text;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void addQQZonePlatform(String appId, String appKey) {
    }

    public void addWXPlatform(String appId, String appSecret) {
    }

    /** Keeps the title and text; the chooser shares no link preview or image. */
    public void setShareContent(String title, String text, String url, String imageUrl, int defaultImage) {
        this.title = title;
        this.text = text;
    }

    public void openShare() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, title));
    }
}
