/*
 * Exercises a circle's post list in QuanListActivity's DetailFragment: paging by scrolling to the
 * end, liking a post and then pulling to refresh, and a like refused when nobody is signed in.
 * Posts come four to a page, so circle 1's six posts fill one page and part of a second. The
 * helpers drive the list the way scrolling and touch would, then wait on the fragment's adapter or
 * flags, because replies arrive through the main looper.
 */
package com.briviza.mobile.weiquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.briviza.mobile.weiquan.bean.QuanItemModel;
import com.briviza.mobile.weiquan.widget.PullToRefreshListView;
import com.ixnotro.weave.mobile.R;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuanListTest {

    private DetailFragment fragment;
    private PullToRefreshListView pull;
    private ListView list;

    private void scrollToEnd() {
        TestApi.scrollToEnd(list);
        // The idle scroll state is reported to the fragment by hand, and that report is what asks
        // for the next page.
        fragment.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Taps the row's like button, waits for the reply, then pulls to refresh from the server. */
    private QuanItemModel likeAndRefresh(int position) throws Exception {
        // Counts adapter changes, so the wait below ends once the like reply has been applied.
        AtomicInteger changes = new AtomicInteger();
        fragment.listAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes.incrementAndGet();
            }
        });
        fragment.listAdapter.getView(position, null, list).findViewById(R.id.loveBtn).performClick();
        TestApi.await(() -> changes.get() > 0);
        QuanItemModel before = fragment.listAdapter.getItem(position);
        // The pull only works from the top of the list, so the list is scrolled back to the first
        // row and laid out before the gesture.
        list.setSelection(0);
        TestApi.idle();
        TestApi.pull(pull);
        // A refresh replaces the row objects, so a different instance at this position shows that
        // the server's rows have arrived.
        TestApi.await(() -> fragment.listAdapter.getItem(position) != before);
        return fragment.listAdapter.getItem(position);
    }

    private void open() throws Exception {
        QuanListActivity activity = Robolectric.buildActivity(QuanListActivity.class,
                new Intent().putExtra("quanId", "1")).setup().get();
        fragment = (DetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.quan_list_container);
        pull = activity.findViewById(R.id.weiquan_listview);
        list = pull.getRefreshableView();
        // Four rows make up the first page.
        TestApi.await(() -> fragment.listAdapter.getCount() == 4);
    }

    @Test
    public void pagesLikesAndRefreshesACirclesPosts() throws Exception {
        TestApi.reset();
        TestApi.signIn("2", "Bob");
        open();
        assertEquals("Sunrise over the harbour", fragment.listAdapter.getItem(0).getTitle());

        scrollToEnd();
        // a second stop before the reply asks for no other page
        fragment.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Six rows: the second page added two, and pageIndex moved to 2.
        TestApi.await(() -> fragment.listAdapter.getCount() == 6);
        assertEquals(2, fragment.pageIndex);
        assertEquals("Rainy day reading list", fragment.listAdapter.getItem(5).getTitle());
        // Asking for a third page gets no rows back, which clears hasMore and leaves the count at
        // six.
        scrollToEnd();
        TestApi.await(() -> !fragment.hasMore);
        assertEquals(6, fragment.listAdapter.getCount());

        // The server sends is_like as 1 when the user's id is among the post's likes and 2
        // otherwise; the refresh also takes the list back to its first page of four.
        assertEquals("1", likeAndRefresh(1).getIs_like());
        assertEquals(4, fragment.listAdapter.getCount());
        // A second tap on the same row, now liked, ends with 2: the like is removed.
        assertEquals("2", likeAndRefresh(1).getIs_like());
        assertFalse(fragment.refreshing);
    }

    @Test
    public void aRefusedLikeTellsTheServersMessageAndKeepsTheRows() throws Exception {
        // Nobody is signed in here, so the server's user lookup refuses the like with its message,
        // which the fragment shows as a toast.
        TestApi.reset();
        open();
        fragment.listAdapter.getView(0, null, list).findViewById(R.id.loveBtn).performClick();
        TestApi.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please log in", ShadowToast.getTextOfLatestToast());
        assertEquals(4, fragment.listAdapter.getCount());
        // The refusal keeps the four rows and leaves the empty view hidden.
        assertEquals(View.GONE, fragment.emptyView.getVisibility());
    }
}
