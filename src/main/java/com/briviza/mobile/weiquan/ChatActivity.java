/*
 * Runs a one-to-one message thread with the friend whose id and nick name come in as intent
 * extras. onCreate fills ChatAdapter from a per-friend cache file and then requests the letter
 * list. Sending queues the text and at once appends a local copy built from the logged-in user.
 * appendMessages merges a received list by dropping ids already shown and records the last id
 * added. When the list comes to rest at the top with hasMore set, the letter list is requested
 * again from that id.
 */
package com.briviza.mobile.weiquan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.b.g;
import com.android.volley.b.m;
import com.ixnotro.weave.mobile.R;
import com.briviza.mobile.weiquan.adapter.ChatAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.ChatModel;
import com.briviza.mobile.weiquan.bean.User;
import com.briviza.mobile.weiquan.request.GetLetterListRequest;
import com.briviza.mobile.weiquan.request.SendLetterRequest;
import com.briviza.mobile.weiquan.util.AppHelper;
import com.briviza.mobile.weiquan.util.TimeFormatter;
import com.briviza.mobile.weiquan.widget.UIToolBar;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends BaseActivity implements OnClickListener, OnScrollListener {
    private UIToolBar  toolBar;
    private EditText   messageInput;
    private Button     sendButton;
    private ListView   messageList;
    ChatAdapter chatAdapter;
    private m  requestQueue;
    /**
     * Gates top-of-list loads in onScrollStateChanged. It starts false, so no further page is
     * requested until something sets it.
     */
    boolean hasMore;
    private String friendUserId;
    private String friendNickName;
    /**
     * Starts empty, which is the id the first fetch sends. appendMessages replaces it with the id
     * of the last newly added message.
     */
    private String lastMessageId = "";
    /**
     * Cache name per friend, e.g. friend id 42 gives chat_42.data.
     */
    String  chatCacheFile;
    private User selfUser;
    Handler    handler;

    /**
     * With nothing shown yet, the whole new list is kept. Otherwise only messages whose id is not
     * already in groupList survive, e.g. shown ids {a, b} and new {b, c} return [c]. Each check
     * scans groupList, so cost grows with shown × new.
     */
    private List<ChatModel> mergeNewMessages(List<ChatModel> groupList, List<ChatModel> newList) {
        if (groupList.size() != 0) {
            List<ChatModel> tmpList = new ArrayList<ChatModel>();
            for (ChatModel t : newList) {
                if (!containsMessage(groupList, t.getId())) tmpList.add(t);
            }
            newList = tmpList;
        }
        return newList;
    }

    void appendMessages(List<ChatModel> mList) {
        List<ChatModel> diffList = mergeNewMessages(chatAdapter.getItems(), mList);
        if (diffList.size() > 0) {
            chatAdapter.addItems(diffList);
            chatAdapter.notifyDataSetChanged();
            // Only set when something new was added, so a reply made only of duplicates leaves the
            // paging anchor unchanged.
            lastMessageId = diffList.get(diffList.size() - 1).getId();
        }
    }

    /**
     * onCreate calls this with false and an empty id for the first load. The scroll-to-top load
     * calls it with true and lastMessageId.
     */
    private void fetchLetters(boolean rDown, String msgId) {
        requestQueue.a(new GetLetterListRequest(selfUser.getUser_id(), friendUserId, rDown, msgId), new LetterTaskListener(this, "GET_LETTER_LIST_TASK"));
    }

    private boolean containsMessage(List<ChatModel> chatList, String msgId) {
        for (ChatModel model : chatList) {
            // Null entries are skipped. msgId must be non-null or equals throws.
            if (null != model && msgId.equals(model.getId())) {
                return true;
            }
        }
        return false;
    }

    private void sendLetter(String msgContent) {
        requestQueue.a(new SendLetterRequest(selfUser.getUser_id(), friendUserId, msgContent),
                new LetterTaskListener(this, "SEND_USER_LETTER_TASK"));
    }

    private void sendMessage() {
        String msg = messageInput.getText().toString();
        // An empty field does nothing: no request, no local copy. Text of only spaces is not empty
        // and is sent.
        if (!TextUtils.isEmpty(msg)) {
            sendLetter(msg);
            // The local copy is added right after the request is queued, without waiting for a
            // reply.
            appendLocalMessage(msg);
            messageInput.clearFocus();
            messageInput.setText("");
            AppHelper.toggleSoftInput(messageInput, false);
        }
    }

    private void appendLocalMessage(String msg) {
        // A fresh User carries only the logged-in user's id, face and nick name into the letter's
        // sender.
        User user = new User();
        user.setUser_id(selfUser.getUser_id());
        user.setUser_face(selfUser.getUser_face());
        user.setNick_name(selfUser.getNick_name());

        ChatModel letter = new ChatModel();
        letter.setText(msg);
        // The local letter gets only text, sender and the current formatted time; no id is set.
        letter.setAdd_time(TimeFormatter.format(System.currentTimeMillis()));
        letter.setFrom(user);
        chatAdapter.addItem(letter);
        chatAdapter.notifyDataSetChanged();
        // Moves to the new last row so the sent message is in view.
        messageList.setSelection(chatAdapter.getCount() - 1);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.weiquan_chat_layout);
        Intent intent = getIntent();
        friendUserId = intent.getStringExtra("friend_user_id");
        friendNickName = intent.getStringExtra("friend_nick_name");
        chatCacheFile = String.format("chat_%1$s.data", friendUserId);

        toolBar = findViewById(R.id.weiquan_toolbar);
        toolBar.setTitle(friendNickName);
        messageInput = findViewById(R.id.chat_msg_EditText);
        sendButton = findViewById(R.id.chat_send_btn);
        messageList = findViewById(R.id.chat_listView);
        messageList.setOnScrollListener(this);
        sendButton.setOnClickListener(this);
        handler = new Handler();

        // selfUser must be non-null here, because its id builds the adapter and every request.
        selfUser = AppContext.getInstance().getUser();
        chatAdapter = new ChatAdapter(this, selfUser.getUser_id());
        requestQueue = g.a().b();

        // Cached messages show before any network reply. A missing or empty cache leaves the
        // adapter empty.
        List<ChatModel> cachedData = (List<ChatModel>) AppHelper.readObject(chatCacheFile);
        if (cachedData != null && cachedData.size() > 0) {
            chatAdapter.addItems(cachedData);
        }
        messageList.setAdapter(chatAdapter);
        fetchLetters(false, "");
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on handler, so none runs after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int state) {
        if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // reaching the top loads older messages
            boolean first = absListView.getFirstVisiblePosition() == 0;
            if (first && hasMore) {
                fetchLetters(true, lastMessageId);
            }
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.chat_send_btn) {
            sendMessage();
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
