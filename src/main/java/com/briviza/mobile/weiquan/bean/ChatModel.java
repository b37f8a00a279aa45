package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

/**
 * A letter and its sender; a letter shown before the server stored it has no id.
 */
public class ChatModel implements Serializable {

    private String id;

    private String text;

    private String add_time;

    private User from;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public User getFrom() {
        return from;
    }

    public void setFrom(User from) {
        this.from = from;
    }
}
