/*
 * Asks the detail endpoint for one post, given by circle and post id, and parses it into a
 * QuanItemDetail.
 */
package com.briviza.mobile.weiquan.request;

import com.briviza.mobile.weiquan.bean.QuanItemDetail;

public class GetDetailRequest extends BaseRequest {

    public GetDetailRequest(String userId, String quanId, String sayId) {
        super("detail", QuanItemDetail.class,
                "user_id", userId, "quan_id", quanId, "say_id", sayId);
    }
}
