package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

/**
 * A post as a list row: is_like is "1" when the user likes it; img is its first image, or "".
 */
public class QuanItemModel implements Serializable {

    private String id;

    private String quan_id;

    private String user_id;

    private String nick_name;

    private String title;

    private String add_time;

    private String is_like;

    private String img;

    public String getId() {
        return id;
    }

    public String getQuan_id() {
        return quan_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getTitle() {
        return title;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public String getImg() {
        return img;
    }
}
