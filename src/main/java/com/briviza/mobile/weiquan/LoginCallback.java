package com.briviza.mobile.weiquan;

import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.bean.User;

/**
 * The login reply: the user is kept as signed in and the screen closes; a refusal is shown.
 */
class LoginCallback extends ApiCallback<LoginActivity> {

    LoginCallback(LoginActivity screen) {
        super(screen);
    }

    @Override
    void onSuccess(Result result) {
        AppContext.getInstance().setUser((User) result.getData());
        screen.onLoginResult(result);
        screen.finish();
    }

    @Override
    void onFailure(String message) {
        toast(screen, message);
    }
}
