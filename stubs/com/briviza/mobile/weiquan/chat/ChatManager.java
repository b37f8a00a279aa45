package com.briviza.mobile.weiquan.chat;

import com.briviza.mobile.weiquan.app.AppContext;

/**
 * Stand-in for the chat service's sign-in: it keeps the signed-in user's id and talks to no
 * server.
 */
public final class ChatManager {

    private static ChatManager instance;

    private String userId;

    private ChatManager() {
    }

    public static synchronized ChatManager getInstance(AppContext context) {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    public void login(String userId) {
        this.userId = userId;
    }
}
