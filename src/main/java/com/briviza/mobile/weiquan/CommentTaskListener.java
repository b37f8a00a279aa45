package com.briviza.mobile.weiquan;

import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.util.ToastHelper;
import com.ixnotro.weave.mobile.R;

/**
 * The comment screen's reply: a stored comment is confirmed and the screen closes; a failure is
 * shown and the comment may be sent again.
 */
class CommentTaskListener extends ApiCallback<CommentActivity> {

    CommentTaskListener(CommentActivity screen) {
        super(screen);
    }

    @Override
    void onSuccess(Result result) {
        ToastHelper.show(screen, R.string.comment_sent);
        screen.finish();
    }

    @Override
    void onFailure(String message) {
        screen.submitting = false;
        toast(screen, message);
    }
}
