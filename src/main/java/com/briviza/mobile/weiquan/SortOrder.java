package com.briviza.mobile.weiquan;

import java.util.Locale;

/**
 * The goods list's orders; toString, such as "price_desc", is what the server sorts by.
 */
enum SortOrder {
    PRICE_ASC, PRICE_DESC, HOT_ASC, HOT_DESC, TIME_ASC, TIME_DESC;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.US);
    }
}
