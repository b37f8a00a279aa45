/*
 * Tests the "more" list screen that one module id fills with posts, circles or masters. open
 * builds the screen and waits until the list has an adapter or the empty view shows the load
 * error. rows unwraps the header adapter that the pull-to-refresh list adds, so positions count
 * only data rows. The paging test scrolls to the end repeatedly until an empty page hides the
 * loading footer, then pulls to refresh back to the first page.
 */
package com.briviza.mobile.weiquan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.briviza.mobile.weiquan.widget.PullToRefreshListView;
import com.ixnotro.weave.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexMoreActivityTest {

    private IndexMoreActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        TestApi.reset();
    }

    /**
     * The wait accepts either outcome, so an unknown module returns once the error is shown, not
     * after a timeout.
     */
    private void open(String moduleId) throws Exception {
        activity = Robolectric.buildActivity(IndexMoreActivity.class, new Intent().putExtra("module_id", moduleId))
                .setup().get();
        list = ((PullToRefreshListView) activity.findViewById(R.id.weiquan_listview)).getRefreshableView();
        TestApi.await(() -> list.getAdapter() != null || activity.emptyView.getVisibility() == View.VISIBLE
                && activity.emptyView.getText().toString().equals(activity.getString(R.string.empty_error)));
    }

    private ListAdapter rows() {
        // The list's adapter wraps the data adapter with header and footer views. This cast throws
        // if the adapter is null, which happens for an unknown module.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private String line(int position, int line) {
        return ((TextView) rows().getView(position, null, list).findViewById(line)).getText().toString();
    }

    private View footer() {
        // The loading footer is the last position of the wrapping adapter, not of the data rows.
        return list.getAdapter().getView(list.getCount() - 1, null, list).findViewById(R.id.weiquan_loading_view);
    }

    @Test
    public void pagesTodaysHotPostsUntilAnEmptyPageAndRefreshStartsAgain() throws Exception {
        open("7");
        assertEquals("Today's hot", TestApi.title(activity.findViewById(R.id.weiquan_toolbar)));
        assertEquals(3, rows().getCount());
        assertEquals("Best noodle stall downtown", line(0, android.R.id.text1));
        assertEquals("Bob", line(0, android.R.id.text2));
        // Module 7 holds 7 posts: the first page has 3, the next scroll brings the total to 6 and
        // the one after to 7. The last scroll returns an empty page, so the footer hides and the
        // count stays at 7.
        for (int count : new int[] {6, 7, 0}) {
            TestApi.scrollToEnd(list);
            activity.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            if (count == 6) { // a second stop before the reply asks for no other page
                activity.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
                // The pause gives a duplicate request time to arrive, so the count check below
                // would catch it if it did.
                Thread.sleep(500);
            }
            TestApi.await(() -> count > 0 ? rows().getCount() == count : footer().getVisibility() == View.GONE);
        }
        assertEquals(7, rows().getCount());
        list.setSelection(0);
        TestApi.idle();
        TestApi.pull(activity.findViewById(R.id.weiquan_listview));
        // Pulling down from the top reloads the first page, which shrinks the list back to 3 rows.
        TestApi.await(() -> rows().getCount() == 3);
    }

    @Test
    public void circlesAndMastersFillTheirRowsAndAnUnknownModuleShowsTheError() throws Exception {
        open("8");
        assertEquals("City walkers", line(0, android.R.id.text1));
        assertEquals("Routes, rides and views", line(0, android.R.id.text2));
        open("9");
        assertEquals("Alice", line(0, android.R.id.text1));
        assertEquals("Tea and trails", line(0, android.R.id.text2));
        open("5");
        // Module 5 is not a known list type, so no adapter is ever set.
        assertEquals(null, list.getAdapter());
    }
}
