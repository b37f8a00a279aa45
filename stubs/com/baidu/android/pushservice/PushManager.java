package com.baidu.android.pushservice;

import android.content.Context;

/**
 * Stand-in for Baidu's push service: it only keeps whether push is working; no message comes.
 */
public final class PushManager {

    private static boolean working;

    private PushManager() {
    }

    public static void startWork(Context context, int loginType, String apiKey) {
        working = true;
    }

    public static void stopWork(Context context) {
        working = false;
    }

    public static void resumeWork(Context context) {
        working = true;
    }
}
