/*
 * Posts account and password to login; the data of the reply is read as one User.
 */
package com.briviza.mobile.weiquan.d;

import com.briviza.mobile.weiquan.bean.User;
import com.briviza.mobile.weiquan.request.BaseRequest;

public class LoginRequest extends BaseRequest {

    public LoginRequest(String account, String password) {
        super("login", User.class, "account", account, "password", password);
    }
}
