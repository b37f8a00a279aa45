/*
 * Checks the conversation list under Robolectric. Each test signs a user in by setting the app's
 * user, opens MessageActivity, waits for its refresh to finish, and reads rows by asking the
 * adapter for new row views. One test covers two conversations, the cache file and the intent that
 * opens a chat; the other covers a user with no letters.
 */
package com.briviza.mobile.weiquan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.briviza.mobile.weiquan.util.AppHelper;
import com.briviza.mobile.weiquan.widget.PullToRefreshListView;
import com.ixnotro.weave.mobile.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApi.reset();
    }

    static MessageActivity open(String userId, String name) throws Exception {
        TestApi.signIn(userId, name);
        MessageActivity a = Robolectric.setupActivity(MessageActivity.class);
        // Waiting on refreshing rather than on a row count lets the same helper serve the empty
        // case.
        TestApi.await(() -> !a.refreshing);
        return a;
    }

    static String line(MessageActivity a, int position, int line) {
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.weiquan_listview)).getRefreshableView();
        // Builds a fresh row view from the adapter instead of reading an on-screen one, so it does
        // not depend on the list having laid out that position.
        return ((TextView) a.messageAdapter.getView(position, null, list).findViewById(line)).getText().toString();
    }

    @Test
    public void showsTheUsersConversationsAndATapOpensTheChat() throws Exception {
        MessageActivity a = open("2", "Bob");
        assertEquals(2, a.messageAdapter.getCount());
        assertEquals("Alice", line(a, 0, android.R.id.text1));
        // The second line joins the newest letter's text and its time with a middle dot.
        assertEquals("See you at the bridge. · 2026-12-14 08:30", line(a, 0, android.R.id.text2));
        assertEquals("Carol", line(a, 1, android.R.id.text1));
        // The two conversations are also cached under message.data.
        assertEquals(2, ((List<?>) AppHelper.readObject("message.data")).size());

        ListView list = ((PullToRefreshListView) a.findViewById(R.id.weiquan_listview)).getRefreshableView();
        // Tapping the first row passes that friend's id and nick name on to ChatActivity.
        list.performItemClick(null, 0, 0);
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1", chat.getStringExtra("friend_user_id"));
        assertEquals("Alice", chat.getStringExtra("friend_nick_name"));
    }

    @Test
    public void withNoConversationsTheEmptyStateShows() throws Exception {
        // User 4 has no letters, so the conversation list comes back empty and the empty view
        // shows instead.
        MessageActivity a = open("4", "Dave");
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
        assertEquals(a.getString(R.string.empty_empty), a.emptyView.getText().toString());
    }
}
