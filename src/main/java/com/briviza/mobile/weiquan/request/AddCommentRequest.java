/*
 * Posts a comment's content with the circle, post, comment and target-user ids to comment/add.
 * Null ids go as empty values, and the data parses as one QuanComment.
 */
package com.briviza.mobile.weiquan.request;

import com.briviza.mobile.weiquan.bean.QuanComment;

public class AddCommentRequest extends BaseRequest {

    public AddCommentRequest(String userId, String quanId, String sayId, String commentId, String toUserId, String content) {
        super("comment/add", QuanComment.class,
                "user_id", userId, "quan_id", quanId, "say_id", sayId, "comment_id", commentId, "to_user_id", toUserId, "content", content);
    }
}
