package com.briviza.mobile.weiquan;

import com.briviza.mobile.weiquan.bean.Result;

/**
 * The unread counts, message and remind: shown on the Mine tab's badges once its page exists.
 */
class UnreadCountCallback extends ApiCallback<MainActivity> {

    UnreadCountCallback(MainActivity screen) {
        super(screen);
    }

    @Override
    void onSuccess(Result result) {
        MineFragment mine = (MineFragment) screen.tabAdapter.getFragment(screen.tabAdapter.getCount() - 1);
        if (mine != null) {
            mine.updateBadges((String[]) result.getData());
        }
    }

    @Override
    void onFailure(String message) {
    }
}
