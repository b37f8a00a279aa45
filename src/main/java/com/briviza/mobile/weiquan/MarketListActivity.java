/*
 * Shows pages of market items in a list and a grid at once. Cached items come first, then requests
 * shaped by marketType, navId, keyword and sortOrder. Both adapters get the same items, so
 * switching layout needs no reload. reload restarts at page 1 and sets loading, which makes the
 * next showMarkets replace the items instead of adding to them. Scrolling to the bottom asks for
 * the next page while the last response had items.
 */
package com.briviza.mobile.weiquan;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewSwitcher;

import com.android.volley.b.g;
import com.android.volley.b.m;
import com.ixnotro.weave.mobile.R;
import com.briviza.mobile.weiquan.adapter.MarketGridAdapter;
import com.briviza.mobile.weiquan.adapter.MarketListAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.MarketBean;
import com.briviza.mobile.weiquan.request.AllMarketRequest;
import com.briviza.mobile.weiquan.request.MarketListRequest;
import com.briviza.mobile.weiquan.request.TopicMarketRequest;
import com.briviza.mobile.weiquan.util.AppHelper;
import com.briviza.mobile.weiquan.widget.EmptyView;
import com.briviza.mobile.weiquan.widget.OnPullRefreshListener;
import com.briviza.mobile.weiquan.widget.PullToRefreshListView;
import com.briviza.mobile.weiquan.widget.UIToolBar;

import java.util.List;

/**
 * 二手市场-商品列表页
 */
public class MarketListActivity extends BaseActivity implements View.OnClickListener,
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener, OnPullRefreshListener {

	private UIToolBar toolbar;// 标题布局
	private View loadingView;// 底部加载布局

	private ViewSwitcher viewSwitcher;
	EmptyView emptyView;
	private ListView listView;
	private ListView gridListView;
	private PullToRefreshListView gridRefresh;
	private PullToRefreshListView listRefresh;

	private MarketGridAdapter gridAdapter;
	private MarketListAdapter listAdapter;
	private RadioGroup marketGroup;
	private RadioButton priceButton;
	private RadioButton hotButton;
	private RadioButton dateButton;
	private RadioButton otherButton;

	private m requestQueue;

	private String title = "";// 标题
	private String navId = "";// 商品分类id
	private String keyword = "";// 商品名称或描述
	/**
	 * Name under which AppHelper.readObject looks up the cached list; it is built in onCreate from
	 * navId and keyword.
	 */
	String cacheKey = "";
	/**
	 * Starts false and flips on each btn_other tap; it picks the toggle icon.
	 */
	private boolean gridMode;
	/**
	 * Set by reload and cleared only in stopRefresh; while it is true, showMarkets clears both
	 * adapters before adding, so page 1 replaces old items.
	 */
	boolean loading;
	private boolean hasData;// 是否加载到数据
	private SortOrder sortOrder = SortOrder.PRICE_ASC;// 排序方式
	private String marketType = "market_type_normal";// 列表类型
	/**
	 * Page number sent as text, so page 3 goes out as "3"; reload resets it to 1.
	 */
	private int page = 1;

	/**
	 * Each sort button's selected flag works as a direction toggle: select means descending,
	 * deselect means ascending. From the starting PRICE_ASC, one tap on btn_price gives PRICE_DESC
	 * and a second gives PRICE_ASC again.
	 */
	private void onSortClick(View v) {
		if (!v.isSelected()) {
			v.setSelected(true);
			if (v.getId() == R.id.btn_price) {
				sortOrder = SortOrder.PRICE_DESC;
			} else if (v.getId() == R.id.btn_hot) {
				sortOrder = SortOrder.HOT_DESC;
			} else if (v.getId() == R.id.btn_date) {
				sortOrder = SortOrder.TIME_DESC;
			}
		} else {
			v.setSelected(false);
			if (v.getId() == R.id.btn_price) {
				sortOrder = SortOrder.PRICE_ASC;
			} else if (v.getId() == R.id.btn_hot) {
				sortOrder = SortOrder.HOT_ASC;
			} else if (v.getId() == R.id.btn_date) {
				sortOrder = SortOrder.TIME_ASC;
			}
		}
		this.reload();
	}

	void showMarkets(List<MarketBean> beans) {
		// hasData reflects only the latest response, and is false while a page loads. An empty
		// page sets it false, and onScrollStateChanged then stops requesting further pages.
		hasData = beans != null && beans.size() > 0;
		if (hasData) {
			if (loading) {
				gridAdapter.clear();
				listAdapter.clear();
			}
			gridAdapter.addData(beans);
			listAdapter.addData(beans);
			listAdapter.notifyDataSetChanged();
			gridAdapter.notifyDataSetChanged();
			// The list's pull-to-refresh, disabled in bindViews, turns on only once items arrive.
			listRefresh.setPullToRefreshEnabled(true);
			emptyView.showContent();
			// 专题页面隐藏
			if ("market_type_topic".equals(marketType)) {
				marketGroup.setVisibility(View.GONE);
			} else {
				marketGroup.setVisibility(View.VISIBLE);
			}
		} else {
			// An empty result keeps any loaded items and hides the footer spinner; the sort group
			// is hidden only if nothing is loaded at all.
			updateGroupVisibility();
			emptyView.showEmpty();
			loadingView.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化本页面组件
	 */
	private void bindViews() {
		marketGroup = this.findViewById(R.id.market_group);

		toolbar = this.findViewById(R.id.weiquan_toolbar);
		toolbar.setTitle(title);
		toolbar.setOnPostClickListener(this);

		priceButton = this.findViewById(R.id.btn_price);
		hotButton = this.findViewById(R.id.btn_hot);
		dateButton = this.findViewById(R.id.btn_date);
		otherButton = this.findViewById(R.id.btn_other);
		priceButton.setOnClickListener(this);
		hotButton.setOnClickListener(this);
		dateButton.setOnClickListener(this);
		otherButton.setOnClickListener(this);

		viewSwitcher = this.findViewById(R.id.weiquan_switcher);
		emptyView = this.findViewById(R.id.weiquan_empty_view);
		emptyView.setOnErrorClickListener(this);
		emptyView.setOnEmptyClickListener(this);

		listRefresh = findViewById(R.id.weiquan_listview);
		listRefresh.setOnRefreshListener(this);// 设置刷新
		listRefresh.setPullToRefreshEnabled(false);
		listView = listRefresh.getRefreshableView();
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);

		gridRefresh = findViewById(R.id.weiquan_gridview);
		gridRefresh.setOnRefreshListener(this);// 设置刷新
		gridListView = gridRefresh.getRefreshableView();
		gridListView.setOnScrollListener(this);

		// One footer holds the spinner for further pages. It is passed as not selectable, and it
		// is added before setAdapter, which older ListView versions require.
		View loadFooter = View.inflate(this, R.layout.weiquan_loading_layout,
				null);
		loadingView = loadFooter.findViewById(R.id.weiquan_loading_view);
		loadingView.setVisibility(View.GONE);

		listView.addFooterView(loadFooter, null, false);
		gridListView.addFooterView(loadFooter, null, false);

		gridAdapter = new MarketGridAdapter(this);
		listAdapter = new MarketListAdapter(this);

		gridListView.setAdapter(gridAdapter);
		listView.setAdapter(listAdapter);
		emptyView.setAdapter(listAdapter);
	}

	/**
	 * Sends one request for the current page. The normal list passes keyword and sort, the all
	 * list passes only sort, and the topic list passes neither. A null or unknown marketType
	 * matches no branch, so nothing is sent.
	 */
	private void loadMarkets() {
		emptyView.showLoading();

		String userId = AppContext.getInstance().getUserId();

		if ("market_type_normal".equals(marketType)) {
			requestQueue.a(new MarketListRequest(userId, page + "", navId, keyword,
					sortOrder.toString()), new MarketListCallback(this));
		} else if ("market_type_topic".equals(marketType)) {
			requestQueue.a(new TopicMarketRequest(userId, page + "", navId),
					new MarketListCallback(this));
		} else if ("market_type_all".equals(marketType)) {
			requestQueue.a(new AllMarketRequest(userId, page + "", navId,
					sortOrder.toString()), new MarketListCallback(this));
		}
	}

	private void updateGroupVisibility() {
		if (gridAdapter.isEmpty()) {
			marketGroup.setVisibility(View.GONE);
		}
	}

	/**
	 * Each tap flips gridMode and the icon and moves the switcher the opposite way, undoing the
	 * tap before.
	 */
	private void toggleLayout() {
		if (gridMode) {
			gridMode = false;
			updateToggleIcon();
			viewSwitcher.showNext();
		} else {
			gridMode = true;
			updateToggleIcon();
			viewSwitcher.showPrevious();
		}
	}

	private void updateToggleIcon() {
		int resid = gridMode ? R.drawable.ic_market_grid
				: R.drawable.ic_market_list;
		otherButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, resid, 0);
	}

	/**
	 * Acts only while a reload is outstanding; clearing loading here makes later pages append.
	 */
	final void stopRefresh() {
		if (loading) {
			loading = false;
			gridRefresh.onRefreshComplete();
			listRefresh.onRefreshComplete();
		}
	}

	/**
	 * Also runs for pull-to-refresh on both lists and for unmatched click ids.
	 */
	@Override
	public void reload() {
		page = 1;
		loading = true;
		loadMarkets();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.weiquan_titlebar_rightbtn:
			break;
		case R.id.btn_price:
		case R.id.btn_hot:
		case R.id.btn_date:
			onSortClick(v);
			break;
		case R.id.btn_other:
			toggleLayout();
			break;
		default:
			reload();
			break;
		}
	}

	/**
	 * 初始化Activity
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weiquan_market_image_layout);

		title = getIntent().getStringExtra("title");// 获取上一页面传递的标题值
		keyword = getIntent().getStringExtra("market_list_word");
		navId = getIntent().getStringExtra("market_list_navid");
		marketType = getIntent().getStringExtra("market_list_type");
		// Example: navId "12" and keyword "bike" give market_imglist_12_bike.data; a null extra is
		// written as the text null.
		cacheKey = String.format("market_imglist_%1$s_%2$s.data", navId, keyword);

		bindViews();
		requestQueue = g.a().b();

		// Cached items are appended before loading is set, so a page 1 reply that arrives while
		// loading is still set replaces them.
		@SuppressWarnings("unchecked")
		List<MarketBean> beans = (List<MarketBean>) AppHelper.readObject(cacheKey);
		showMarkets(beans);

		reload();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only listView has this listener; the parent resolves positions through any views wrapped
		// around the adapter.
		MarketBean bean = (MarketBean) parent.getItemAtPosition(position);
		AppHelper.openMarketDetail(this, bean.getId());
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	/**
	 * Clearing hasData first means repeated idle events wait for the next reply. Example: 20 items
	 * plus the footer make getCount 21, so a last visible position of 20 loads the next page.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			int lastPosition = view.getLastVisiblePosition();
			// 当滚动到最后一行
			if (lastPosition == view.getCount() - 1) {
				if (hasData) {
					hasData = false;
					page++;
					loadingView.setVisibility(View.VISIBLE);
					loadMarkets();
				} else {
					loadingView.setVisibility(View.GONE);
				}
			}
		}
	}
}
