package com.briviza.mobile.weiquan.util;

import android.content.Context;

public final class DensityUtils {

    private DensityUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dp) {
        return Math.round(dpToPx(context, dp));
    }
}
