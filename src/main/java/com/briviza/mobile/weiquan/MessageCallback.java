package com.briviza.mobile.weiquan;

import android.view.View;

import com.briviza.mobile.weiquan.bean.MessageData;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.util.AppHelper;

import java.io.Serializable;
import java.util.List;

/**
 * A page of conversations. After a reload it replaces the rows and is cached as message.data;
 * a later page adds to them. A failure shows the error state.
 */
class MessageCallback extends ApiCallback<MessageActivity> {

    MessageCallback(MessageActivity screen) {
        super(screen);
    }

    @SuppressWarnings("unchecked")
    @Override
    void onSuccess(Result result) {
        List<MessageData> page = (List<MessageData>) result.getData();
        if (screen.refreshing) {
            screen.messageAdapter.setData(null);
            AppHelper.writeObject("message.data", (Serializable) page);
        }
        screen.showMessages(page);
        screen.hasMore = page != null && !page.isEmpty();
        done();
    }

    @Override
    void onFailure(String message) {
        screen.emptyView.showError();
        done();
    }

    private void done() {
        screen.stopRefresh();
        screen.loadingView.setVisibility(View.GONE);
    }
}
