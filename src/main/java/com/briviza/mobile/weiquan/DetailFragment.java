/*
 * Lists the posts of one quan and tag in a pull-to-refresh ListView and loads further pages as the
 * user scrolls to the end. newInstance stores quanId, quanStyle and tagId as arguments. onCreate
 * reads them and builds the adapter, onCreateView builds the views once, and onActivityCreated
 * shows the cached list before reload requests page 1. Like and comment buttons reach onClick and
 * row taps reach onItemClick. Each request is queued with a ListTaskListener named after the task.
 */
package com.briviza.mobile.weiquan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.android.volley.b.g;
import com.android.volley.b.m;
import com.ixnotro.weave.mobile.R;
import com.briviza.mobile.weiquan.adapter.QuanListAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseFragment;
import com.briviza.mobile.weiquan.bean.QuanItemModel;
import com.briviza.mobile.weiquan.request.AddLikeRequest;
import com.briviza.mobile.weiquan.request.DeleteLikeRequest;
import com.briviza.mobile.weiquan.request.GetListRequest;
import com.briviza.mobile.weiquan.util.AppHelper;
import com.briviza.mobile.weiquan.widget.EmptyView;
import com.briviza.mobile.weiquan.widget.OnPullRefreshListener;
import com.briviza.mobile.weiquan.widget.PullToRefreshListView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DetailFragment extends BaseFragment implements OnClickListener, OnScrollListener,
        OnItemClickListener, OnPullRefreshListener {
    EmptyView               emptyView;
    View                    loadingView;
    private PullToRefreshListView refreshListView;
    private ListView   listView;
    QuanListAdapter listAdapter;
    /**
     * Cache name per quan and tag, e.g. quanId 3 and tagId 9 give quan_3_9.data.
     */
    String            cacheFile;
    private String     quanId;
    private String     tagId;
    private String     quanStyle;
    /**
     * The 1-based page that loadItems sends. reload resets it to 1.
     */
    int pageIndex = 1;
    /**
     * Starts false, so end-of-list paging waits until something sets it.
     */
    boolean hasMore;
    boolean refreshing;
    private View   rootView;
    private m    requestQueue;

    public static DetailFragment newInstance(String quanId, String quanStyle, String tagId) {
        DetailFragment detailFragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putString("quanId", quanId);
        args.putString("tagId", tagId);
        args.putString("quanStyle", quanStyle);
        detailFragment.setArguments(args);
        return detailFragment;
    }

    private void toggleLike(QuanItemModel model) {
        // The local is_like flips at once, from "1" to "2" or otherwise to "1", before the
        // matching request is queued.
        String is_like = model.getIs_like();
        if ("1".equals(is_like)) {
            model.setIs_like("2");
            requestQueue.a(new DeleteLikeRequest(AppContext.getInstance().getUserId(), quanId, model.getId()),
                    new ListTaskListener(this, "DELETE_LIKE_TASK"));
        } else {
            model.setIs_like("1");
            requestQueue.a(new AddLikeRequest(AppContext.getInstance().getUserId(), quanId, model.getId(), model.getUser_id()),
                    new ListTaskListener(this, "ADD_LIKE_TASK"));
        }
    }

    void showItems(List<QuanItemModel> data) {
        // A null or empty list shows the empty state and leaves pull-to-refresh as it was, which
        // is off after onCreateView until items first arrive.
        if (data != null && data.size() > 0) {
            listAdapter.setItems(data);
            listAdapter.setQuanStyle(quanStyle);
            listAdapter.notifyDataSetChanged();
            refreshListView.setPullToRefreshEnabled(true);
            emptyView.showContent();
        } else {
            emptyView.showEmpty();
        }
    }

    private void loadItems() {
        // Each load, paging and retry included, first switches emptyView to its loading state. The
        // keyword is always sent empty.
        emptyView.showLoading();
        String userId = AppContext.getInstance().getUserId();
        String keyword = "";
        GetListRequest request = new GetListRequest(userId, quanId, "" + pageIndex, tagId, keyword);
        ListTaskListener listener = new ListTaskListener(this, "GET_List_TASK");
        requestQueue.a(request, listener);
    }

    /**
     * Only acts after reload, so loads started by paging or retry never call onRefreshComplete.
     */
    final void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            refreshListView.onRefreshComplete();
        }
    }

    @Override
    public void reload() {
        // Both pull-down and the first load restart at page 1.
        pageIndex = 1;
        refreshing = true;
        loadItems();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cache is shown first, and reload then requests page 1 whether or not the cache had
        // data.
        List<QuanItemModel> cachedData = (List<QuanItemModel>) AppHelper.readObject(cacheFile);
        showItems(cachedData);
        reload();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.loveBtn) {
            // The button's tag must hold its row's QuanItemModel. The comment button opens the
            // detail with the comment box shown (true); a row tap passes false.
            QuanItemModel model = (QuanItemModel) view.getTag();
            toggleLike(model);
        } else if (view.getId() == R.id.commentBtn) {
            QuanItemModel data = (QuanItemModel) view.getTag();
            AppHelper.openDetail(activity, data.getId(), true);
        } else {
            // error or empty view tapped: retry
            loadItems();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        quanId = args.getString("quanId");
        tagId = args.getString("tagId");
        quanStyle = args.getString("quanStyle");
        cacheFile = String.format("quan_%1$s_%2$s.data", quanId, tagId);

        listAdapter = new QuanListAdapter(activity);
        listAdapter.setOnClickListener(this);
        requestQueue = g.a().b();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        // rootView is built once and reused, so a recreated view keeps its list, listeners and
        // footer.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.weiquan_index_layout, viewGroup, false);
            refreshListView = rootView.findViewById(R.id.weiquan_listview);
            // Pull-to-refresh stays off until showItems has items to show.
            refreshListView.setPullToRefreshEnabled(false);
            listView = refreshListView.getRefreshableView();
            listView.setOnScrollListener(this);
            listView.setOnItemClickListener(this);
            refreshListView.setOnRefreshListener(this);

            emptyView = rootView.findViewById(R.id.weiquan_empty_view);
            emptyView.setOnErrorClickListener(this);
            emptyView.setOnEmptyClickListener(this);
            View loadingLayout = View.inflate(activity, R.layout.weiquan_loading_layout, null);
            loadingView = loadingLayout.findViewById(R.id.weiquan_loading_view);
            loadingView.setVisibility(View.GONE);
            listView.addFooterView(loadingLayout, null, false);
            listView.setAdapter(listAdapter);
            emptyView.setAdapter(listAdapter);
            ((QuanListActivity) activity).attachListView(listView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching rootView lets the next onCreateView hand it to a new container. A view that
        // still has a parent cannot be added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        parent.removeView(rootView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        QuanItemModel data = (QuanItemModel) parent.getItemAtPosition(position);
        AppHelper.openDetail(activity, data.getId(), false);
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int state) {
        // pause image loading while flinging
        Picasso picasso = Picasso.with(activity);
        // Images load while the list is idle or being dragged, and pause only during a fling.
        if (state == OnScrollListener.SCROLL_STATE_IDLE || state == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            picasso.resumeTag(activity);
        } else {
            picasso.pauseTag(activity);
        }

        if (state == OnScrollListener.SCROLL_STATE_IDLE) {
            boolean last = absListView.getLastVisiblePosition() == absListView.getCount() - 1;
            // pageIndex is incremented before loadItems reads it; after page 1, reaching the end
            // requests page 2. hasMore is cleared until the page's reply sets it, so one page
            // loads at a time.
            if (last && hasMore) {
                hasMore = false;
                ++pageIndex;
                loadItems();
                loadingView.setVisibility(View.VISIBLE);
            }
        }
    }
}
