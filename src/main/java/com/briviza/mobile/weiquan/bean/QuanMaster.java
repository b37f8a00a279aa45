/*
 * A user listed on a "master" module page; Gson fills the id, display name and signature from the
 * module reply.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

public class QuanMaster implements Serializable {

    private String user_id;

    private String nick_name;

    private String signature;

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getSignature() {
        return signature;
    }
}
