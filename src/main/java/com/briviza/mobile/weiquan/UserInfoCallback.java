package com.briviza.mobile.weiquan;

import com.android.volley.b.g;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.bean.User;
import com.briviza.mobile.weiquan.d.UnreadCountRequest;

/**
 * The signed-in user's fresh profile: it is kept (observers hear of it only when it changed, so
 * the Mine tab's refresh does not ask again), then the unread counts are asked for.
 */
class UserInfoCallback extends ApiCallback<MineFragment> {

    UserInfoCallback(MineFragment screen) {
        super(screen);
    }

    @Override
    void onSuccess(Result result) {
        AppContext.getInstance().setUser((User) result.getData());
        if (screen.getActivity() instanceof MainActivity) {
            g.a().b().a(new UnreadCountRequest(), new UnreadCountCallback((MainActivity) screen.getActivity()));
        }
    }

    @Override
    void onFailure(String message) {
    }
}
