/*
 * Asks comment/list for one page of a post's comments, parsed as a list of QuanComment.
 */
package com.briviza.mobile.weiquan.request;

import com.briviza.mobile.weiquan.bean.QuanComment;

public class GetCommentRequest extends BaseRequest {

    public GetCommentRequest(String userId, String quanId, String sayId, String page) {
        super("comment/list", listOf(QuanComment.class),
                "user_id", userId, "quan_id", quanId, "say_id", sayId, "page", page);
    }
}
