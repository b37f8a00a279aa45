package com.briviza.mobile.weiquan;

import com.briviza.mobile.weiquan.bean.ChatModel;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's replies: fetched letters join the conversation, which is cached with the letters
 * the server holds; a sent letter needs nothing more. A failure is shown.
 */
class LetterTaskListener extends ApiCallback<ChatActivity> {

    private final String task;

    LetterTaskListener(ChatActivity screen, String task) {
        super(screen);
        this.task = task;
    }

    @SuppressWarnings("unchecked")
    @Override
    void onSuccess(Result result) {
        if ("GET_LETTER_LIST_TASK".equals(task)) {
            List<ChatModel> letters = (List<ChatModel>) result.getData();
            screen.hasMore = !letters.isEmpty();
            screen.appendMessages(letters);
            ArrayList<ChatModel> stored = new ArrayList<>();
            for (ChatModel letter : screen.chatAdapter.getItems()) {
                if (letter.getId() != null) {
                    stored.add(letter);
                }
            }
            AppHelper.writeObject(screen.chatCacheFile, stored);
        }
    }

    @Override
    void onFailure(String message) {
        toast(screen, message);
    }
}
