package com.briviza.mobile.weiquan.widget;

/**
 * Hears the tab bar: a tab was selected.
 */
public interface OnTabChangedListener {
    void onTabSelected(int index);
}
