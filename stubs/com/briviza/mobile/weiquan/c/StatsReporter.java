package com.briviza.mobile.weiquan.c;

/**
 * Stand-in for the app's statistics reporter: it keeps the screen size and reports to no
 * service.
 */
public final class StatsReporter {

    private static String screenSize;

    private StatsReporter() {
    }

    public static void setScreenSize(String size) {
        screenSize = size;
    }
}
