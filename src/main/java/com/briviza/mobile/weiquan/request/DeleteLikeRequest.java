/*
 * Removes a like from a post. As with like/add, the data parses as a list of User.
 */
package com.briviza.mobile.weiquan.request;

import com.briviza.mobile.weiquan.bean.User;

public class DeleteLikeRequest extends BaseRequest {

    public DeleteLikeRequest(String userId, String quanId, String sayId) {
        super("like/delete", listOf(User.class),
                "user_id", userId, "quan_id", quanId, "say_id", sayId);
    }
}
