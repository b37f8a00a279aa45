package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

/**
 * An item of a post: type 1 is text, type 2 an image.
 */
public class QuanImgItem implements Serializable {

    private int type;

    private String text;

    private String source;

    private String s640x640;

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getSource() {
        return source;
    }

    public String getS640x640() {
        return s640x640;
    }
}
