/*
 * Lists the user's conversations with paging and pull-to-refresh. The cached list is shown first,
 * then page 1 is requested. Tapping a row opens a chat with that friend.
 */
package com.briviza.mobile.weiquan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.b.g;
import com.android.volley.b.m;
import com.ixnotro.weave.mobile.R;
import com.briviza.mobile.weiquan.adapter.MessageAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.MessageData;
import com.briviza.mobile.weiquan.request.MessageRequest;
import com.briviza.mobile.weiquan.util.AppHelper;
import com.briviza.mobile.weiquan.widget.EmptyView;
import com.briviza.mobile.weiquan.widget.OnPullRefreshListener;
import com.briviza.mobile.weiquan.widget.PullToRefreshListView;
import com.briviza.mobile.weiquan.widget.UIToolBar;

import java.util.List;

public class MessageActivity extends BaseActivity implements
	View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, OnPullRefreshListener {

    /**
     * Spinner row shown while a further page is requested.
     */
    View loadingView;
    /**
     * Set true when more pages may exist. It is cleared before each next-page request so idle
     * events at the bottom don't request the same page twice.
     */
    boolean hasMore;
    /**
     * Set by reload and cleared by stopRefresh, which ends the pull animation only when it is set.
     */
    boolean refreshing;

    private UIToolBar toolbar;
    private m requestQueue;
    private PullToRefreshListView refreshList;
    private ListView listView;
    private int page = 1;
    
    EmptyView emptyView;
    MessageAdapter messageAdapter;
    
    /**
     * Always appends; a null or empty list only switches to the empty view and keeps the rows
     * already there.
     */
    final void showMessages(List<MessageData> messages) {
	if (messages == null || messages.size() <= 0) {
	    emptyView.showEmpty();
	} else {
	    messageAdapter.addData(messages);
	    messageAdapter.notifyDataSetChanged();
	    refreshList.setPullToRefreshEnabled(true);
	    emptyView.showContent();
	}
    }
    
    private void bindViews() {
	toolbar = findViewById(R.id.weiquan_toolbar);
	toolbar.setTitle(getTitle());
	
	refreshList = findViewById(R.id.weiquan_listview);
	refreshList.setPullToRefreshEnabled(false);
	listView = refreshList.getRefreshableView();
	listView.setOnScrollListener(this);
	listView.setOnItemClickListener(this);
	refreshList.setOnRefreshListener(this);

	emptyView = findViewById(R.id.weiquan_empty_view);
	emptyView.setOnErrorClickListener(this);
	emptyView.setOnEmptyClickListener(this);
	
	View loadFooter = View.inflate(this, R.layout.weiquan_loading_layout, null);
	loadingView = loadFooter.findViewById(R.id.weiquan_loading_view);
	loadingView.setVisibility(View.GONE);
	listView.addFooterView(loadFooter, null, false);
    }
    
    private void loadMessages() {
	emptyView.showLoading();

	String userId = AppContext.getInstance().getUserId();
	requestQueue.a(new MessageRequest(userId, page +""),
	new MessageCallback(this));
    }
    
    /**
     * Ends the pull animation only if reload started it, so repeated calls are harmless.
     */
    final void stopRefresh() {
	if (refreshing) {
	    refreshing = false;
	    refreshList.onRefreshComplete();
	}
    }
    
    @Override
    public void reload() {
	page = 1;
	refreshing = true;
	loadMessages();
    }

    /**
     * Retries from the empty view resend the current page; page is not reset.
     */
    @Override
    public void onClick(View v) {
	loadMessages();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.weiquan_message_layout);

	bindViews();
	
	// The adapter is created here with cached data, after bindViews has added the footer, since
	// older ListView versions require that order.
	@SuppressWarnings("unchecked")
	List<MessageData> messages = (List<MessageData>) AppHelper.readObject("message.data");
	messageAdapter = new MessageAdapter(this);
	messageAdapter.setData(messages);
	listView.setAdapter(messageAdapter);
	emptyView.setAdapter(messageAdapter);
	
	// Must be set before reload, which sends the request through loadMessages.
	requestQueue = g.a().b();
	reload();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	MessageData msgBean = (MessageData)parent.getItemAtPosition(position);
	// 跳转到发送消息的页面
	Intent intent = new Intent(this, ChatActivity.class);
	// ChatActivity reads the friend's id and nickname from these extras.
	intent.putExtra("friend_user_id", msgBean.getFriend_user_id());
	intent.putExtra("friend_nick_name", msgBean.getFriend_nick_name());
	startActivity(intent);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
	    int visibleItemCount, int totalItemCount) {
    }

    /**
     * Only when hasMore is true does reaching the last row, the footer, raise page by one and
     * request it.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
	if (scrollState == SCROLL_STATE_IDLE) {
	    int lastPosition = view.getLastVisiblePosition();
	    // 当滚动到最后一行
	    if (lastPosition == view.getCount() - 1) {
		if (hasMore) {
		    hasMore = false;
		    page++;
		    loadingView.setVisibility(View.VISIBLE);
		    loadMessages();
		}
	    }
	}
    }
}
