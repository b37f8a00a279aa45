/*
 * Tests the fifth page of MainTabsActivity, the user's own tab. It checks which screen each row
 * starts while signed out and after signing in, and how signing in fills in the name, the
 * signature and the two unread badges. The tab's view is taken from the fragment that the tab
 * adapter holds at index 4, after the pager has been moved there.
 */
package com.briviza.mobile.weiquan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnotro.weave.mobile.ConvertActivity;
import com.ixnotro.weave.mobile.MainTabsActivity;
import com.ixnotro.weave.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private MainTabsActivity tabs;
    private View mine;

    @Before
    public void setUp() throws Exception {
        TestApi.reset();
    }

    private void openMine() {
        tabs = Robolectric.setupActivity(MainTabsActivity.class);
        ((ViewPager) tabs.findViewById(R.id.weiquan_pager)).setCurrentItem(4);
        // The cast to MainActivity is how tabAdapter is reached, so this only runs while
        // MainTabsActivity is a MainActivity.
        mine = ((MainActivity) tabs).tabAdapter.getFragment(4).getView();
    }

    private static Class<?> classOf(android.content.Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A class name that does not resolve fails the test as an assertion rather than as a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsOpenTheirScreensAndALoginFillsTheProfileAndBadges() throws Exception {
        openMine();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.userLabel).getVisibility());
        assertEquals(R.drawable.ic_default_avatar,
                shadowOf(((ImageView) mine.findViewById(R.id.userPhoto)).getDrawable()).getCreatedFromResId());
        // While nobody is signed in, the like row and the message row each send the user to
        // LoginActivity.
        for (int[] row : new int[][] {{R.id.item_setting_like}, {R.id.item_setting_message}}) {
            mine.findViewById(row[0]).performClick();
            assertEquals(LoginActivity.class, classOf(shadowOf(tabs).getNextStartedActivity()));
        }
        mine.findViewById(R.id.item_setting_convert).performClick();
        assertEquals(ConvertActivity.class, classOf(shadowOf(tabs).getNextStartedActivity()));
        mine.findViewById(R.id.item_setting_other).performClick();
        assertEquals(SettingActivity.class, classOf(shadowOf(tabs).getNextStartedActivity()));
        mine.findViewById(R.id.item_setting_invite).performClick();
        assertEquals(RelationActivity.class, classOf(shadowOf(tabs).getNextStartedActivity()));

        // Signing in while the tab is showing updates the name and hides the label without
        // reopening the tab; the badges wait for the server's unread reply.
        TestApi.signIn("1", "Alice");
        assertEquals("Alice", text(R.id.userName));
        assertEquals(View.GONE, mine.findViewById(R.id.userLabel).getVisibility());
        TestApi.await(() -> mine.findViewById(R.id.textReCount).getVisibility() == View.VISIBLE);
        assertEquals("Tea and trails", text(R.id.userSignure));
        // The unread reply holds two counts as strings: letters to the user not yet fetched, then
        // reminders not yet read.
        assertEquals("1", text(R.id.textMsgCount));
        assertEquals("2", text(R.id.textReCount));
        // Once signed in, the message row opens MessageActivity instead of the login screen.
        mine.findViewById(R.id.item_setting_message).performClick();
        assertEquals(MessageActivity.class, classOf(shadowOf(tabs).getNextStartedActivity()));
    }

    @Test
    public void aZeroCountHidesItsBadge() throws Exception {
        // Signing in before the tab opens: user 2 has one unread letter and no unread reminders.
        TestApi.signIn("2", "Bob");
        openMine();
        // The wait is on the message badge because it is the one that turns visible; a count of
        // zero leaves the reminder badge gone.
        TestApi.await(() -> mine.findViewById(R.id.textMsgCount).getVisibility() == View.VISIBLE);
        assertEquals("1", text(R.id.textMsgCount));
        assertEquals(View.GONE, mine.findViewById(R.id.textReCount).getVisibility());
    }
}
