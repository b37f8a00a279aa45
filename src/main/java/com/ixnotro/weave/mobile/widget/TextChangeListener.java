/*
 * Callback through which PostEditText passes the changed field and its new text.
 */
package com.ixnotro.weave.mobile.widget;

import android.widget.EditText;

public interface TextChangeListener {
    public void onEditTextChanged(EditText editText, CharSequence text);
}
