/*
 * Tests the post detail screen against seeded posts: the header fields, the body rows, toggling
 * the like, paging comments, posting a comment, sharing, deleting, and the author link. open
 * starts the screen for a sayId and waits until the detail field is bound. row renders one body
 * row through the detail adapter and reads its text. Which user is signed in decides who may
 * delete, so each test signs in first.
 */
package com.briviza.mobile.weiquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnotro.weave.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApi.reset();
    }

    /**
     * Returns only once the post has loaded; code that runs earlier sees a null detail.
     */
    static DetailActivity open(String sayId) throws Exception {
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("sayId", sayId)).setup().get();
        TestApi.await(() -> activity.detail != null);
        return activity;
    }

    /** The text of a row of the post's body. */
    private static String row(DetailActivity activity, int position) {
        // Renders the row without a recycled view, so the text comes straight from the adapter's
        // current data.
        return ((TextView) activity.detailAdapter.getView(position, null, activity.listView)).getText().toString();
    }

    @Test
    public void showsThePostTogglesTheLikeAndPagesComments() throws Exception {
        TestApi.signIn("2", "Bob");
        DetailActivity a = open("101");
        assertEquals("Sunrise over the harbour", TestApi.text(a, R.id.details_title));
        assertEquals("Alice", TestApi.text(a, R.id.details_userName));
        assertEquals("2026-12-10 09:30", TestApi.text(a, R.id.details_time));
        assertEquals(6, ((ViewGroup) a.findViewById(R.id.details_label_layout)).getChildCount());
        // The signed-in user is not the author of post 101, so the delete control stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.details_del).getVisibility());
        // Post 101 has 4 body rows: the body text at 0, the likes line at 2 and the comment count
        // at 3.
        assertEquals(4, a.detailAdapter.getCount());
        assertEquals("Sunrise over the harbour: notes and pictures.", row(a, 0));
        assertEquals("Liked by Bob", row(a, 2));
        assertEquals("6 comments", row(a, 3));
        assertEquals("Comment 6", a.commentAdapter.getItem(0).getContent());

        // The seeded post is already liked by this user, so the first tap removes the like and the
        // second tap restores it.
        a.findViewById(R.id.details_bottombar_like).performClick();
        TestApi.await(() -> !a.likeButton.isSelected());
        assertEquals("No likes yet", row(a, 2));
        a.findViewById(R.id.details_bottombar_like).performClick();
        TestApi.await(() -> a.likeButton.isSelected());
        assertEquals("Liked by Bob", row(a, 2));

        // The first page shows 4 of the 6 comments, newest first.
        assertEquals(4, a.commentAdapter.getCount());
        for (int page = 2; page <= 3; page++) {
            // Each round scrolls to the end and reports a stop, then waits until either more pages
            // remain or the loading footer is gone.
            TestApi.scrollToEnd(a.listView);
            a.onScrollStateChanged(a.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            TestApi.await(() -> a.hasMoreComments || a.loadingView.getVisibility() == View.GONE);
        }
        assertEquals(6, a.commentAdapter.getCount());
        // After paging, the oldest comment is last, at index 5.
        assertEquals("Comment 1", a.commentAdapter.getItem(5).getContent());
        assertFalse(a.hasMoreComments);
    }

    @Test
    public void aCommentIsStoredAndListedAndAnEmptyOneIsNotSent() throws Exception {
        TestApi.signIn("2", "Bob");
        DetailActivity a = open("102");
        a.findViewById(R.id.details_bottombar_comment).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.details_comment_layout).getVisibility());
        // An empty comment shows a hint and never sets commentPending, so no request is made.
        a.findViewById(R.id.details_comment_btn).performClick();
        assertEquals(a.getString(R.string.detail_comment_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(a.commentPending);

        EditText input = a.findViewById(R.id.details_comment_EditText);
        input.setText("Worth the queue");
        // The keyboard's send action submits the comment just like the button.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        TestApi.await(() -> !a.commentPending);
        assertEquals("", input.getText().toString());
        // On post 102 the comment count is in row 2, and it reads "1 comments" with no plural
        // handling.
        assertEquals("1 comments", row(a, 2));
        // Reopening the post shows that the comment was stored on the server and not only in the
        // adapter.
        assertEquals("Worth the queue", open("102").commentAdapter.getItem(0).getContent());
    }

    @Test
    public void shareOpensTheChooserAndTheAuthorDeletes() throws Exception {
        // This user wrote post 103, so both share and delete are shown.
        TestApi.signIn("1", "Alice");
        DetailActivity a = open("103");
        assertEquals("Share", TestApi.text(a, R.id.details_bottombar_share));
        a.findViewById(R.id.details_bottombar_share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent; its subject is the post title and its text
        // ends with the post's page address.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Weekend ride to the lake", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://localhost:18088/page/post103"));

        assertEquals(View.VISIBLE, a.findViewById(R.id.details_del).getVisibility());
        a.findViewById(R.id.details_del).performClick();
        // Deleting closes the screen once the server confirms.
        TestApi.await(a::isFinishing);
        DetailActivity gone = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("sayId", "103")).setup().get();
        // Reopening the deleted post shows the load error text in the empty view.
        TestApi.await(() -> gone.emptyView.getText().toString().equals(gone.getString(R.string.empty_error)));
    }

    @Test
    public void theAuthorsNameOpensTheirPageOnceADetailIsBound() throws Exception {
        // Post 999 does not exist, so no detail is ever bound.
        DetailActivity unknown = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("sayId", "999")).setup().get();
        unknown.findViewById(R.id.details_userName).performClick();
        // A tap on the author's name before a detail is bound must start nothing.
        assertNull(shadowOf(unknown).getNextStartedActivity());
        DetailActivity a = open("101");
        a.findViewById(R.id.details_userName).performClick();
        // Once the post is bound, the tap opens the author's page with their user_id, "1".
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("user_id"));
    }
}
