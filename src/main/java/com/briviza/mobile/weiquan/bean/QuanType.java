/*
 * A tag's text, the only field Gson fills from a detail reply.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

/**
 * A post's tag.
 */
public class QuanType implements Serializable {

    private String text;

    public String getText() {
        return text;
    }
}
