package com.briviza.mobile.weiquan.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotro.weave.mobile.R;

/**
 * The screens' title bar: a back button that closes the screen, the title, and a right button
 * (weiquan_titlebar_rightbtn) that shows once it has a listener.
 */
public class UIToolBar extends LinearLayout {

    private final TextView backView;
    private final TextView titleView;
    private final Button rightButton;

    public UIToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.color.toolbar);
        backView = new Button(context);
        backView.setText(R.string.toolbar_back);
        backView.setOnClickListener(v -> ((Activity) getContext()).finish());
        addView(backView);
        titleView = new TextView(context);
        titleView.setTextColor(getResources().getColor(R.color.toolbar_text, null));
        titleView.setTextSize(18);
        titleView.setPadding(24, 0, 24, 0);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightButton = new Button(context);
        rightButton.setId(R.id.weiquan_titlebar_rightbtn);
        rightButton.setText(R.string.toolbar_refresh);
        rightButton.setVisibility(GONE);
        addView(rightButton);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setOnPostClickListener(OnClickListener listener) {
        rightButton.setOnClickListener(listener);
        rightButton.setVisibility(VISIBLE);
    }

    /** Sets the bar up for a tab's page, which has no screen to go back from. */
    public void setup() {
        backView.setVisibility(GONE);
    }
}
