/*
 * A user profile that Gson fills from login, user/info and like replies, and that screens can
 * change through the setters. Equality and hashing cover all four fields. Two profiles with the
 * same user_id but a different nick_name or face are therefore not equal.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;
import java.util.Objects;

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

    /** The same profile: every field equal. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof User)) {
            return false;
        }
        User other = (User) o;
        return Objects.equals(user_id, other.user_id) && Objects.equals(nick_name, other.nick_name)
                && Objects.equals(user_face, other.user_face) && Objects.equals(signature, other.signature);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal users hash alike in sets and
        // maps.
        return Objects.hash(user_id, nick_name, user_face, signature);
    }
}
