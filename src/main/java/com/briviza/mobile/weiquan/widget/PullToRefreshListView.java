/*
 * Builds the header and the list in code and handles touches itself. onInterceptTouchEvent takes
 * the gesture from the list only for a downward drag past the touch slop while the list is at its
 * top. onTouchEvent then measures the pull against a 60dp threshold. While refreshing is set, new
 * pulls are blocked until onRefreshComplete clears it.
 */
package com.briviza.mobile.weiquan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnotro.weave.mobile.R;

/**
 * A list under a header that a pull at the list's top shows. Released far enough, the pull
 * calls the refresh listener, and the header stays until onRefreshComplete.
 */
public class PullToRefreshListView extends LinearLayout {

    private final TextView header;
    private final ListView listView;
    private final int threshold;
    private final int slop;
    private OnPullRefreshListener listener;
    private boolean enabled = true;
    private boolean refreshing;
    /**
     * The Y of the last ACTION_DOWN seen while intercepting; onTouchEvent measures each pull from
     * it.
     */
    private float downY;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 60dp in pixels. At density 3.0 this is 180, which gives the header 45 pixels of top and
        // bottom padding.
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, threshold / 4, 0, threshold / 4);
        header.setVisibility(GONE);
        addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        listView = new ListView(context);
        addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public ListView getRefreshableView() {
        return listView;
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOnRefreshListener(OnPullRefreshListener listener) {
        this.listener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    private boolean atTop() {
        View first = listView.getChildAt(0);
        // An empty list counts as being at the top. Otherwise the first row must be at position 0
        // with its top not scrolled above the list.
        return first == null || listView.getFirstVisiblePosition() == 0 && first.getTop() >= 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        // Intercepts only a move more than slop pixels below the down point. With a slop of 24, a
        // 30-pixel drag at the top starts a pull, and a 20-pixel drag stays with the list.
        return enabled && !refreshing && event.getAction() == MotionEvent.ACTION_MOVE
                && event.getY() - downY > slop && atTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pulled = event.getY() - downY;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_MOVE) {
            header.setText(pulled >= threshold ? R.string.refresh_release : R.string.refresh_pull);
            header.setVisibility(pulled > 0 ? VISIBLE : GONE);
        } else if (action == MotionEvent.ACTION_UP && pulled >= threshold && listener != null) {
            refreshing = true;
            header.setText(R.string.refresh_loading);
            listener.reload();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            header.setVisibility(GONE);
        }
        return true;
    }
}
