/*
 * The topic id goes out under the parameter name nav_id, the same name the category requests use.
 * The data is a list of MarketBean.
 */
package com.briviza.mobile.weiquan.request;

import com.briviza.mobile.weiquan.bean.MarketBean;

/**
 * A page of a topic's goods.
 */
public class TopicMarketRequest extends BaseRequest {

    public TopicMarketRequest(String userId, String page, String topicId) {
        super("market/topic", listOf(MarketBean.class),
                "user_id", userId, "page", page, "nav_id", topicId);
    }
}
