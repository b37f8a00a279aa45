/*
 * Converts dp to pixels with the display's density. It also reads the screen's pixel size from the
 * context's display metrics.
 */
package com.briviza.mobile.weiquan.util;

import android.content.Context;

public final class DensityUtils {

    private DensityUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The screen's size in pixels, such as "1080x1920". */
    public static String getScreenSize(Context context) {
        return getScreenWidth(context) + "x" + getScreenHeight(context);
    }

    /**
     * Rounds to the nearest pixel. At density 1.5, 10dp gives 15.0 and 3dp gives 4.5, which rounds
     * to 5.
     */
    public static int dip2px(Context context, float dp) {
        return Math.round(dpToPx(context, dp));
    }
}
