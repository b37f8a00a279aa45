package com.briviza.mobile.weiquan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tab bar: one tab per page, an icon over its title; the selected tab shows its icon's
 * selected state. A tap selects a tab and tells the listener.
 */
public class UITabWidget extends LinearLayout {

    private OnTabChangedListener listener;

    public UITabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemChangedListener(OnTabChangedListener listener) {
        this.listener = listener;
    }

    /** Puts the tab at index among those added so far. */
    public void addTab(int iconRes, int titleRes, int index) {
        TextView tab = new TextView(getContext());
        tab.setText(titleRes);
        tab.setGravity(Gravity.CENTER);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        tab.setOnClickListener(this::onTabClick);
        addView(tab, Math.min(index, getChildCount()), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private void onTabClick(View tab) {
        selectTab(indexOfChild(tab), true);
    }

    public void selectTab(int index, boolean notify) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        if (notify && listener != null) {
            listener.onTabSelected(index);
        }
    }
}
