/*
 * The user id is read once, when the request is built, and is not read again. The data is parsed
 * as a String array.
 */
package com.briviza.mobile.weiquan.d;

import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.request.BaseRequest;

/**
 * The signed-in user's unread counts: {message, remind}.
 */
public class UnreadCountRequest extends BaseRequest {

    public UnreadCountRequest() {
        super("unread", String[].class, "user_id", AppContext.getInstance().getUserId());
    }
}
