package com.briviza.mobile.weiquan.widget;

/**
 * Hears a pull-to-refresh: the list is to load its first page again.
 */
public interface OnPullRefreshListener {
    void reload();
}
