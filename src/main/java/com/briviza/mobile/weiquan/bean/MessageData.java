/*
 * One row of the message/list reply, filled by Gson. Each getter returns the field exactly as the
 * server sent it, as a string, and the field stays null if the reply omits it.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

/**
 * A conversation: the friend and the last letter.
 */
public class MessageData implements Serializable {

    private String friend_user_id;

    private String friend_nick_name;

    private String content;

    private String add_time;

    public String getFriend_user_id() {
        return friend_user_id;
    }

    public String getFriend_nick_name() {
        return friend_nick_name;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }
}
