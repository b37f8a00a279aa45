package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

/**
 * A server reply: code 0 with its data, or another code with the server's message.
 */
public class Result implements Serializable {

    private final int code;
    private final String msg;
    private final Object data;

    public Result(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
