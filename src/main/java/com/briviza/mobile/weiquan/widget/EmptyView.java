package com.briviza.mobile.weiquan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Adapter;
import android.widget.TextView;

import com.ixnotro.weave.mobile.R;

/**
 * Covers a list while it has no rows: loading, empty and error states, where a tap on the empty
 * or error state goes to its listener. Content hides it; so does any state while the adapter
 * has rows.
 */
public class EmptyView extends TextView implements View.OnClickListener {

    private Adapter adapter;
    private OnClickListener onEmptyClick;
    private OnClickListener onErrorClick;
    private int state;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(this);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setOnEmptyClickListener(OnClickListener listener) {
        onEmptyClick = listener;
    }

    public void setOnErrorClickListener(OnClickListener listener) {
        onErrorClick = listener;
    }

    private void show(int state) {
        this.state = state;
        setText(state);
        setVisibility(adapter != null && !adapter.isEmpty() ? GONE : VISIBLE);
    }

    public void showLoading() {
        show(R.string.empty_loading);
    }

    public void showEmpty() {
        show(R.string.empty_empty);
    }

    public void showError() {
        show(R.string.empty_error);
    }

    public void showContent() {
        state = 0;
        setVisibility(GONE);
    }

    public void hide() {
        showContent();
    }

    @Override
    public void onClick(View v) {
        OnClickListener listener = state == R.string.empty_empty ? onEmptyClick
                : state == R.string.empty_error ? onErrorClick : null;
        if (listener != null) {
            listener.onClick(this);
        }
    }
}
