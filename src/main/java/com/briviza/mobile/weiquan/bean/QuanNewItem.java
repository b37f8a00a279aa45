/*
 * Gson fills only the fields the reply holds, and the other kind's fields stay null. A reader must
 * choose which fields to read from the type of the enclosing page.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

/**
 * A today-hot post (title, nick_name) or a circle (name, desc).
 */
public class QuanNewItem implements Serializable {

    private String id;

    private String title;

    private String nick_name;

    private String name;

    private String desc;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
