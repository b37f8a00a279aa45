package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

public class User implements Serializable {

    private String user_id;
    private String nick_name;
    private String user_face;
    private String signature;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUser_face() {
        return user_face;
    }

    public void setUser_face(String user_face) {
        this.user_face = user_face;
    }

    public String getSignature() {
        return signature;
    }
}
