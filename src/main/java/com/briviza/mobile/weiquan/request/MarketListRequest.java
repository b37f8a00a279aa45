package com.briviza.mobile.weiquan.request;

import com.briviza.mobile.weiquan.bean.MarketBean;

/**
 * A page of a category's goods whose name holds the keyword, in the sort order.
 */
public class MarketListRequest extends BaseRequest {

    public MarketListRequest(String userId, String page, String navId, String keyword, String sort) {
        super("market/list", listOf(MarketBean.class),
                "user_id", userId, "page", page, "nav_id", navId, "keyword", keyword, "sort", sort);
    }
}
