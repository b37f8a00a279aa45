package com.briviza.mobile.weiquan.request;

import com.briviza.mobile.weiquan.bean.ChatModel;

/**
 * A page of a conversation, newest first: the newest letters, or with rDown those older than
 * the letter msgId.
 */
public class GetLetterListRequest extends BaseRequest {

    public GetLetterListRequest(String userId, String friendId, boolean rDown, String msgId) {
        super("letter/list", listOf(ChatModel.class),
                "user_id", userId, "friend_id", friendId, "r_down", rDown ? "1" : "0", "msg_id", msgId);
    }
}
