/*
 * Posts a letter's content from the user to a friend through letter/send; the reply's data parses
 * as one ChatModel.
 */
package com.briviza.mobile.weiquan.request;

import com.briviza.mobile.weiquan.bean.ChatModel;

public class SendLetterRequest extends BaseRequest {

    public SendLetterRequest(String userId, String friendId, String content) {
        super("letter/send", ChatModel.class, "user_id", userId, "friend_id", friendId, "content", content);
    }
}
