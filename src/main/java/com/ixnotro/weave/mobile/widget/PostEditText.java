/*
 * An EditText that passes every text change to one registered TextChangeListener and handles its
 * own focus. Gaining focus performs a click on its parent view, and losing focus completes a
 * trailing decimal point. updateText lets a caller show a value either as a hint or as the text,
 * skipping the field the edit came from.
 */
package com.ixnotro.weave.mobile.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class PostEditText extends EditText implements TextWatcher,
        View.OnFocusChangeListener {

    private TextChangeListener listener;

    public PostEditText(Context context) {
        this(context, null);
    }

    public PostEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PostEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(true);
        setFocusableInTouchMode(true);
        addTextChangedListener(this);
        setOnFocusChangeListener(this);
    }

    /**
     * isFront takes precedence: the value goes to the hint and change is ignored. Otherwise the
     * text is replaced and the cursor moved to the end, unless change marks this field as the
     * source of the edit.
     */
    public void updateText(CharSequence source, boolean change, boolean isFront) {
        if (isFront) {
            setHint(source);
        } else {
            if (!change) {
                setText(source);
                setSelection(getText().length());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) {
            listener.onEditTextChanged(this, s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void setOnTextChangeListener(TextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * On blur, "12." becomes "12.0", and that setText reaches the listener again through
     * onTextChanged.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            View parent = (View) v.getParent();
            if (parent != null) {
                parent.performClick();
            }
        } else {
            String text = getText().toString();
            if (!TextUtils.isEmpty(text) && text.endsWith(".")) {
                setText(text + "0");
            }
        }

    }

}
