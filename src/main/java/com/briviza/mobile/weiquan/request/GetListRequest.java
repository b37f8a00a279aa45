/*
 * Asks quan/list for one page of a circle's post rows. tag_id and keyword are sent as empty values
 * when they are null.
 */
package com.briviza.mobile.weiquan.request;

import com.briviza.mobile.weiquan.bean.QuanItemModel;

public class GetListRequest extends BaseRequest {

    public GetListRequest(String userId, String quanId, String page, String tagId, String keyword) {
        super("quan/list", listOf(QuanItemModel.class),
                "user_id", userId, "quan_id", quanId, "page", page, "tag_id", tagId, "keyword", keyword);
    }
}
