/*
 * Shows a paged list for the "module_id" intent extra: loadPage sends a QuanListRequest for the
 * current page, and bindModel takes a response model and passes it to showQuanList or
 * showMasterList according to its type. Scrolling to the last row while hasMore is set bumps page
 * and loads the next one; reload goes back to page 1 and sets refreshing so the next bound model
 * replaces the rows. finishRefresh ends the pull-to-refresh gesture. initViews must run before
 * reload, because loadPage and the show methods use the views and requestQueue.
 */
package com.briviza.mobile.weiquan;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.volley.b.g;
import com.android.volley.b.m;
import com.ixnotro.weave.mobile.R;
import com.briviza.mobile.weiquan.a.MasterAdapter;
import com.briviza.mobile.weiquan.a.NewQuanAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.QuanMaster;
import com.briviza.mobile.weiquan.bean.QuanNewItem;
import com.briviza.mobile.weiquan.bean.QuanNewModel;
import com.briviza.mobile.weiquan.d.QuanListRequest;
import com.briviza.mobile.weiquan.util.DensityUtils;
import com.briviza.mobile.weiquan.widget.EmptyView;
import com.briviza.mobile.weiquan.widget.OnPullRefreshListener;
import com.briviza.mobile.weiquan.widget.PullToRefreshListView;
import com.briviza.mobile.weiquan.widget.UIToolBar;

import java.util.List;

public class IndexMoreActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener, OnPullRefreshListener {

    private UIToolBar toolBar;
    private ListView listView;
    EmptyView emptyView;
    private PullToRefreshListView refreshListView;
    private NewQuanAdapter newQuanAdapter;
    private MasterAdapter masterAdapter;
    /**
     * Set in onCreate before the first reload, which loadPage needs.
     */
    private m requestQueue;
    /**
     * One-based page number, sent as a decimal string: reload resets it to 1 and each
     * bottom-of-list scroll adds 1.
     */
    private int page = 1;
    private String moduleId;
    private View loadingView;
    /**
     * True while the latest response held at least one item, and false while a page loads. An
     * empty page stops further paging until the next refresh.
     */
    private boolean hasMore;
    /**
     * 下拉刷新中，收到数据后先清空列表
     */
    private boolean refreshing;


    /**
     * Pull-to-refresh starts disabled and is only switched on by bindModel, so a pull cannot
     * happen before the first model arrives.
     */
    private void initViews() {
        toolBar = findViewById(R.id.weiquan_toolbar);
        toolBar.setTitle(R.string.weiquan_tab_sale_text);
        toolBar.setOnPostClickListener(this);

        emptyView = findViewById(R.id.weiquan_empty_view);
        emptyView.setOnErrorClickListener(this);
        emptyView.setOnEmptyClickListener(this);

        // Converts 8 dp to whole pixels, e.g. 16 px at density 2.0, used as the list's top and
        // bottom padding.
        int pad8 = (int) DensityUtils.dpToPx(IndexMoreActivity.this, 8.0F);
        refreshListView = findViewById(R.id.weiquan_listview);

        refreshListView.setPullToRefreshEnabled(false);
        listView = refreshListView.getRefreshableView();
        listView.setDividerHeight(0);
        listView.setPadding(0, pad8, 0, pad8);
        listView.setOnScrollListener(this);
        refreshListView.setOnRefreshListener(this);

        View footerView = View.inflate(this, R.layout.weiquan_loading_layout, null);
        loadingView = footerView.findViewById(R.id.weiquan_loading_view);
        loadingView.setVisibility(View.GONE);
        // The footer is not selectable, but it is counted by getCount, so the last position seen
        // in onScrollStateChanged is this footer row.
        listView.addFooterView(footerView, null, false);
    }

    /**
     * Creates the adapter once and reuses it for later pages; each call appends the model's items
     * and sets hasMore from whether that list is non-empty.
     */
    private void showQuanList(QuanNewModel quanNewModel) {
        if (newQuanAdapter == null) {
            newQuanAdapter = new NewQuanAdapter(this);
            newQuanAdapter.setShowHeader(false);
            listView.setAdapter(newQuanAdapter);

        }
        if (refreshing) {
            newQuanAdapter.clear();
        }

        List<QuanNewItem> items;
        // A "today_hot" model reads the today-hot list with vquan mode off; any other type
        // reaching here reads the vquan list with vquan mode on.
        if ("today_hot".equals(quanNewModel.getType())) {
            items = quanNewModel.getmTodayHots();
            if (items != null && items.size() > 0) {
                hasMore = true;
            } else {
                hasMore = false;
            }
            if (!hasMore) {
                loadingView.setVisibility(View.GONE);
            }
            newQuanAdapter.setVquanMode(false);
            newQuanAdapter.addItems(items);


        } else {
            items = quanNewModel.getmVquans();
            if (items != null && items.size() > 0) {
                hasMore = true;
            } else {
                hasMore = false;
            }
            if (!hasMore) {
                loadingView.setVisibility(View.GONE);
            }
            newQuanAdapter.setVquanMode(true);
            newQuanAdapter.addItems(items);

        }
        newQuanAdapter.notifyDataSetChanged();
    }


    /**
     * Shows the empty view's loading state on every call, including for later pages, then sends
     * user id, page, moduleId and the fixed value "more".
     */
    private void loadPage() {
        emptyView.showLoading();
        String userId = AppContext.getInstance().getUserId();
        QuanListRequest request = new QuanListRequest(userId, page + "", moduleId, "more");
        requestQueue.a(request, new QuanListCallback(IndexMoreActivity.this));
    }

    /**
     * Same paging rules as showQuanList, but for master items in their own adapter, which also
     * becomes the list's adapter on first use.
     */
    private void showMasterList(QuanNewModel quanNewModel) {
        if (masterAdapter == null) {
            masterAdapter = new MasterAdapter(IndexMoreActivity.this);
            masterAdapter.setShowHeader(false);
            listView.setAdapter(masterAdapter);
        }
        if (refreshing) {
            masterAdapter.clear();
        }

        List<QuanMaster> items = quanNewModel.getmMaster();
        if (items != null && items.size() > 0) {
            hasMore = true;
        } else {
            hasMore = false;
        }
        if (!hasMore) {
            loadingView.setVisibility(View.GONE);
        }
        masterAdapter.addItems(items);
        masterAdapter.notifyDataSetChanged();
    }


    /**
     * Does nothing unless a reload is in progress, so calls after an ordinary page load leave the
     * pull view alone.
     */
    final void finishRefresh() {
        if (refreshing) {
            refreshing = false;
            refreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Loads more only when scrolling stops with the footer showing. With 20 rows plus the footer,
     * getCount is 21 and lastItem is 20, so the load starts once position 20 is visible.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            int lastItem = view.getCount() - 1;
            int lastVisibleItem = view.getLastVisiblePosition();
            if (lastVisibleItem == lastItem) {
                if (hasMore) {
                    // Cleared before the request goes out, so another stop at the bottom cannot
                    // send a second request before the response sets it again.
                    hasMore = false;
                    page++;
                    loadingView.setVisibility(View.VISIBLE);
                    loadPage();
                } else {
                    loadingView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Runs from onCreate and for a pull-to-refresh.
     */
    @Override
    public void reload() {
        page = 1;
        refreshing = true;
        loadPage();
    }

    /**
     * Always updates the title, enables pull-to-refresh and hides the empty view; a type other
     * than "today_hot", "vquan" or "master" adds no rows.
     */
    public void bindModel(QuanNewModel data) {
        toolBar.setTitle(data.getTitle());
        refreshListView.setPullToRefreshEnabled(true);
        emptyView.hide();
        String type = data.getType();

        if ("today_hot".equals(type) || "vquan".equals(type)) {
            showQuanList(data);
        } else if ("master".equals(type)) {
            showMasterList(data);
        }


    }

    /**
     * The toolbar button and the empty view's error and empty taps all end here and request the
     * current page again without setting refreshing.
     */
    @Override
    public void onClick(View v) {
        loadPage();
    }


    /**
     * The layout, moduleId and requestQueue must be ready before initViews and reload, because
     * loadPage uses all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.weiquan_message_layout);

        moduleId = getIntent().getStringExtra("module_id");

        requestQueue = g.a().b();

        initViews();
        reload();
    }

}
