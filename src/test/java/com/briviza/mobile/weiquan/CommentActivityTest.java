/*
 * Tests the comment compose screen, opened with the ids of a circle, a post and a user. An empty
 * submit only shows a hint toast. A filled one sends the comment, shows a confirmation toast and
 * closes the screen, and the post's detail then lists the new comment first.
 */
package com.briviza.mobile.weiquan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.ixnotro.weave.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @Test
    public void postsACommentThatTheDetailLists() throws Exception {
        TestApi.reset();
        TestApi.signIn("1", "Alice");
        CommentActivity a = Robolectric.buildActivity(CommentActivity.class, new Intent()
                .putExtra("quanId", "1").putExtra("sayId", "104").putExtra("userId", "2")).setup().get();
        a.findViewById(R.id.changSignature_btn).performClick();
        // The hint appears at once, with no waiting, because an empty submit never reaches the
        // network.
        assertEquals(a.getString(R.string.weiquan_comment_hint), ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.changSignature_editText)).setText("Thanks, that worked");
        a.findViewById(R.id.changSignature_btn).performClick();
        // Closing the screen is the sign that the server accepted the comment.
        TestApi.await(a::isFinishing);
        assertEquals(a.getString(R.string.comment_sent), ShadowToast.getTextOfLatestToast());
        assertEquals("Thanks, that worked", DetailActivityTest.open("104").commentAdapter.getItem(0).getContent());
    }
}
