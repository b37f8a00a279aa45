package com.briviza.mobile.weiquan;

import com.briviza.mobile.weiquan.bean.QuanNewModel;
import com.briviza.mobile.weiquan.bean.Result;

/**
 * A module page's reply: bound to the list; a failure shows the error state.
 */
class QuanListCallback extends ApiCallback<IndexMoreActivity> {

    QuanListCallback(IndexMoreActivity screen) {
        super(screen);
    }

    @Override
    void onSuccess(Result result) {
        screen.bindModel((QuanNewModel) result.getData());
        screen.finishRefresh();
    }

    @Override
    void onFailure(String message) {
        screen.emptyView.showError();
        screen.finishRefresh();
    }
}
