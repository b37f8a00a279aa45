/*
 * One comment on a post, filled by Gson from comment/list and comment/add replies and from a post
 * detail's comment list.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

public class QuanComment implements Serializable {

    private String id;

    /**
     * The commenter's id; nick_name is the name shown with it.
     */
    private String user_id;

    private String nick_name;

    private String content;

    private String add_time;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }
}
