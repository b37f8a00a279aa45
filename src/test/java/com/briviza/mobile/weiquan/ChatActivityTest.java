/*
 * Tests the one-to-one chat screen against the seeded test server: the first page of letters,
 * paging back through older ones, sending a letter, and reopening without duplicates. open builds
 * the screen with a friend's id and nickname, then waits for hasMore to become true, which the
 * test treats as the first load finishing. Older pages load when the list sits at row 0 and a
 * scroll stop is reported. The sending test also checks the message list and a second chat screen
 * to see that the sent letter shows up there.
 */
package com.briviza.mobile.weiquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.briviza.mobile.weiquan.bean.ChatModel;
import com.ixnotro.weave.mobile.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApi.reset();
    }

    /**
     * Every caller relies on the first page having arrived by the time this returns.
     */
    private static ChatActivity open(String friendId, String friendName) throws Exception {
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("friend_user_id", friendId).putExtra("friend_nick_name", friendName)).setup().get();
        TestApi.await(() -> a.hasMore);
        return a;
    }

    /**
     * The newest letter is the last item in the adapter, so this reads the final element; it
     * throws if the list is empty.
     */
    private static String last(ChatActivity a) {
        List<ChatModel> letters = a.chatAdapter.getItems();
        return letters.get(letters.size() - 1).getText();
    }

    @Test
    public void showsLettersLoadsOlderOnesAndSendsALetterTheFriendSees() throws Exception {
        TestApi.signIn("1", "Alice");
        ChatActivity a = open("2", "Bob");
        assertEquals("Bob", TestApi.title(a.findViewById(R.id.weiquan_toolbar)));
        // The first page holds 5 letters, and the oldest of them sits at index 0.
        assertEquals(5, a.chatAdapter.getCount());
        assertEquals("Which route?", a.chatAdapter.getItem(0).getText());

        ListView list = a.findViewById(R.id.chat_listView);
        // Older letters load only when row 0 is showing. The selection is set and the looper idled
        // before the scroll stop is reported.
        list.setSelection(0);
        TestApi.idle();
        a.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The second page adds 2 older letters at the top, bringing the count from 5 to 7.
        TestApi.await(() -> a.chatAdapter.getCount() == 7);
        assertEquals("Are you riding on Saturday?", a.chatAdapter.getItem(0).getText());
        list.setSelection(0);
        TestApi.idle();
        a.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // A third request finds nothing more, so hasMore turns false and the count stays at 7.
        TestApi.await(() -> !a.hasMore);
        assertEquals(7, a.chatAdapter.getCount());

        EditText input = a.findViewById(R.id.chat_msg_EditText);
        // Sending with an empty input must not add a letter.
        a.findViewById(R.id.chat_send_btn).performClick();
        assertEquals(7, a.chatAdapter.getCount());
        input.setText("On my way");
        a.findViewById(R.id.chat_send_btn).performClick();
        assertEquals(8, a.chatAdapter.getCount());
        assertEquals("On my way", last(a));
        // A successful send appends the letter and clears the input.
        assertEquals("", input.getText().toString());

        MessageActivity messages = MessageActivityTest.open("2", "Bob");
        TestApi.await(() -> MessageActivityTest.line(messages, 0, android.R.id.text2).startsWith("On my way"));
        // The test also checks that a chat screen opened with id 1 ends with the same letter.
        assertEquals("On my way", last(open("1", "Alice")));
    }

    @Test
    public void cachedLettersAreNotRepeated() throws Exception {
        TestApi.signIn("1", "Alice");
        // The first open fills whatever cache the screen uses; the second open must merge it with
        // the server page without adding duplicates.
        open("2", "Bob");
        ChatActivity again = open("2", "Bob");
        Set<String> ids = new HashSet<>();
        for (ChatModel letter : again.chatAdapter.getItems()) {
            ids.add(letter.getId());
        }
        assertEquals(5, again.chatAdapter.getCount());
        // Five distinct ids for five items shows that no letter was added twice.
        assertEquals(5, ids.size());
        assertFalse(again.isFinishing());
    }
}
