/*
 * Asks market/types for the market categories, parsed as a list of MarketType.
 */
package com.briviza.mobile.weiquan.request;

import com.briviza.mobile.weiquan.bean.MarketType;

public class MarketTypeRequest extends BaseRequest {

    public MarketTypeRequest(String userId) {
        super("market/types", listOf(MarketType.class), "user_id", userId);
    }
}
