/*
 * Asks user/info for one user's profile, parsed into a User.
 */
package com.briviza.mobile.weiquan.request;

import com.briviza.mobile.weiquan.bean.User;

public class UserInfoRequest extends BaseRequest {

    public UserInfoRequest(String userId) {
        super("user/info", User.class, "user_id", userId);
    }
}
