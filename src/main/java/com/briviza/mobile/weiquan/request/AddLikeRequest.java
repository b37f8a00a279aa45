/*
 * Posts a like on a post to like/add. The reply's data parses as a list of User, not as one
 * object.
 */
package com.briviza.mobile.weiquan.request;

import com.briviza.mobile.weiquan.bean.User;

public class AddLikeRequest extends BaseRequest {

    public AddLikeRequest(String userId, String quanId, String sayId, String toUserId) {
        super("like/add", listOf(User.class),
                "user_id", userId, "quan_id", quanId, "say_id", sayId, "to_user_id", toUserId);
    }
}
