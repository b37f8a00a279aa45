/*
 * Drives the goods screens under Robolectric against the local API server: the category grid, the
 * goods list with its sort buttons and paging, the switch to the grid, the goods page, and the
 * topic and empty cases. Each test reloads the server data in setUp. It then opens
 * MarketListActivity with the same three extras the category grid sends, and waits on the
 * activity's loading flag before reading rows, since replies are delivered on the main looper that
 * TestApi.await runs.
 */
package com.briviza.mobile.weiquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.briviza.mobile.weiquan.bean.MarketBean;
import com.briviza.mobile.weiquan.widget.PullToRefreshListView;
import com.ixnotro.weave.mobile.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    private MarketListActivity market;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        // Server state lives in memory for the whole test run, so each test reloads it before
        // opening a screen.
        TestApi.reset();
    }

    /**
     * Opens the goods list for a category or topic id and returns once the first page has arrived;
     * list is the ListView inside the pull-to-refresh wrapper.
     */
    private void openList(String type, String navId) throws Exception {
        market = Robolectric.buildActivity(MarketListActivity.class, new Intent().putExtra("title", "Goods")
                .putExtra("market_list_type", type).putExtra("market_list_navid", navId)).setup().get();
        list = ((PullToRefreshListView) market.findViewById(R.id.weiquan_listview)).getRefreshableView();
        // Without this wait row() would read the adapter before the reply is applied and find no
        // rows.
        TestApi.await(() -> !market.loading);
    }

    private MarketBean row(int position) {
        return (MarketBean) list.getItemAtPosition(position);
    }

    /**
     * Clicks a sort button and waits out the reload it starts, so the next row() sees the
     * re-sorted first page.
     */
    private void tap(int button) throws Exception {
        market.findViewById(button).performClick();
        TestApi.await(() -> !market.loading);
    }

    @Test
    public void categoriesShowAndATapOpensTheirGoods() throws Exception {
        MarketTypeActivity a = Robolectric.setupActivity(MarketTypeActivity.class);
        GridView grid = a.findViewById(R.id.weiquan_gridview);
        // The grid fills from an asynchronous reply, so the test waits for all three categories
        // before reading the first cell.
        TestApi.await(() -> grid.getAdapter().getCount() == 3);
        assertEquals("Bikes", ((TextView) grid.getAdapter().getView(0, null, grid)).getText().toString());
        // The same category list is also written to the market_type.data cache.
        assertEquals(3, ((List<?>) com.briviza.mobile.weiquan.util.AppHelper.readObject("market_type.data")).size());
        // A null view at position 0 acts as a tap on the first category; the intent it starts is
        // read back from the shadow rather than launched.
        grid.performItemClick(null, 0, 0);
        Intent goods = shadowOf(a).getNextStartedActivity();
        assertEquals(MarketListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("Bikes", goods.getStringExtra("title"));
        assertEquals("1", goods.getStringExtra("market_list_navid"));
        assertEquals("market_type_normal", goods.getStringExtra("market_list_type"));
    }

    @Test
    public void sortButtonsToggleTheOrderAndPagesAdd() throws Exception {
        openList("market_type_normal", "1");
        assertEquals("Goods", TestApi.title(market.findViewById(R.id.weiquan_toolbar)));
        assertEquals("Bike lock", row(0).getName());
        // The first price tap selects the button and sorts one way; a second tap on the same
        // button reverses the order, which is why the first row goes back to Bike lock.
        tap(R.id.btn_price);
        assertTrue(market.findViewById(R.id.btn_price).isSelected());
        assertEquals("Road bike", row(0).getName());
        tap(R.id.btn_price);
        assertEquals("Bike lock", row(0).getName());
        tap(R.id.btn_hot);
        assertEquals("Folding bike", row(0).getName());
        // Date order gives the same first row as the opening order, so the list starts out sorted
        // by time.
        tap(R.id.btn_date);
        assertEquals("Bike lock", row(0).getName());
        // Four goods per page; the one extra row counted by the list is its loading footer.
        assertEquals(4, list.getCount() - 1);

        // Scrolling to the end and then reporting an idle scroll is what asks for the next page;
        // six rows means page two added the remaining two goods.
        TestApi.scrollToEnd(list);
        market.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestApi.await(() -> list.getCount() - 1 == 6);
        assertEquals("Road bike", row(5).getName());
    }

    @Test
    public void theFourthButtonSwitchesToTheGridAndATapOpensTheGoodsPage() throws Exception {
        openList("market_type_normal", "1");
        ViewSwitcher switcher = market.findViewById(R.id.weiquan_switcher);
        // btn_other flips the ViewSwitcher to its grid child; the wrapped adapter's count leaves
        // header and footer rows out.
        market.findViewById(R.id.btn_other).performClick();
        assertEquals(R.id.weiquan_gridview, switcher.getCurrentView().getId());
        ListView grid = ((PullToRefreshListView) switcher.getCurrentView()).getRefreshableView();
        assertEquals(2, ((HeaderViewListAdapter) grid.getAdapter()).getWrappedAdapter().getCount());
        // A second tap switches back to the list.
        market.findViewById(R.id.btn_other).performClick();
        assertEquals(R.id.weiquan_listview, switcher.getCurrentView().getId());

        list.performItemClick(null, 0, 0);
        Intent page = shadowOf(market).getNextStartedActivity();
        // The intent from the first row is fed to MarketViewActivity, whose WebView loads the
        // goods page under /page/market followed by that item's id, here 4.
        MarketViewActivity view = Robolectric.buildActivity(MarketViewActivity.class, page).setup().get();
        assertEquals("http://localhost:18088/page/market4",
                shadowOf((WebView) view.findViewById(R.id.weiquan_webview)).getLastLoadedUrl());
    }

    @Test
    public void aTopicHidesTheSortButtonsAndAnEmptyCategoryShowsTheEmptyState() throws Exception {
        // A topic id goes in the same navid extra as a category id, and the topic list hides the
        // sort button group.
        openList("market_type_topic", "t1");
        assertEquals(3, list.getCount() - 1);
        assertEquals(View.GONE, market.findViewById(R.id.market_group).getVisibility());
        // Reopening replaces market and list with a new activity; category 3 has no goods, so the
        // empty view shows the empty_empty text.
        openList("market_type_normal", "3");
        assertEquals(View.VISIBLE, market.emptyView.getVisibility());
        assertEquals(market.getString(R.string.empty_empty), market.emptyView.getText().toString());
    }
}
