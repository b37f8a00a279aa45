/*
 * Formats epoch milliseconds in the device's default time zone. It builds a fresh formatter on
 * each call, because SimpleDateFormat is not thread-safe.
 */
package com.briviza.mobile.weiquan.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeFormatter {

    private TimeFormatter() {
    }

    /** The time as the server writes it: "2026-12-16 09:30". */
    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
    }
}
