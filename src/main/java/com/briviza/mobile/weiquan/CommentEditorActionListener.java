/*
 * Sends the comment when the keyboard's send action fires and returns true so the action counts as
 * handled. Any other action returns false and is left to the editor's default behaviour.
 */
package com.briviza.mobile.weiquan;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The comment input's keyboard action: send submits the comment.
 */
class CommentEditorActionListener implements TextView.OnEditorActionListener {

    private final DetailActivity activity;

    CommentEditorActionListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEND) {
            return false;
        }
        activity.submitComment();
        return true;
    }
}
