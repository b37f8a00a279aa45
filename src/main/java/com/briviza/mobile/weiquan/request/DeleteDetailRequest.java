/*
 * Posts a post's deletion. Because the data type is null, the Result's data is always null.
 */
package com.briviza.mobile.weiquan.request;

public class DeleteDetailRequest extends BaseRequest {

    public DeleteDetailRequest(String userId, String quanId, String sayId) {
        super("detail/delete", null, "user_id", userId, "quan_id", quanId, "say_id", sayId);
    }
}
