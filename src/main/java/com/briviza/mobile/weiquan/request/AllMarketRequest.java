package com.briviza.mobile.weiquan.request;

import com.briviza.mobile.weiquan.bean.MarketBean;

/**
 * A page of all goods in the sort order.
 */
public class AllMarketRequest extends BaseRequest {

    public AllMarketRequest(String userId, String page, String navId, String sort) {
        super("market/all", listOf(MarketBean.class),
                "user_id", userId, "page", page, "nav_id", navId, "sort", sort);
    }
}
