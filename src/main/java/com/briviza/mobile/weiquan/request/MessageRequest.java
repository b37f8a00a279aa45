/*
 * Asks message/list for one page of conversations, parsed as a list of MessageData.
 */
package com.briviza.mobile.weiquan.request;

import com.briviza.mobile.weiquan.bean.MessageData;

public class MessageRequest extends BaseRequest {

    public MessageRequest(String userId, String page) {
        super("message/list", listOf(MessageData.class), "user_id", userId, "page", page);
    }
}
