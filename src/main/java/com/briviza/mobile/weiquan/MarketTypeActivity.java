/*
 * Shows market categories in a grid. Any cached list is shown at once, then the full list is
 * fetched again with the user's id. Tapping a category opens the market list for that category's
 * name and id. Empty-view taps fetch the list again.
 */
package com.briviza.mobile.weiquan;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.android.volley.b.g;
import com.android.volley.b.m;
import com.ixnotro.weave.mobile.R;
import com.briviza.mobile.weiquan.adapter.MarketTypeAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.MarketType;
import com.briviza.mobile.weiquan.request.MarketTypeRequest;
import com.briviza.mobile.weiquan.util.AppHelper;
import com.briviza.mobile.weiquan.widget.EmptyView;
import com.briviza.mobile.weiquan.widget.UIToolBar;

import java.util.List;

public class MarketTypeActivity extends BaseActivity implements
	View.OnClickListener, AdapterView.OnItemClickListener {

    private UIToolBar toolbar;
    private m requestQueue;
    
    EmptyView emptyView;
    private MarketTypeAdapter typeAdapter;
    private GridView gridView;
    
    /**
     * setData replaces the earlier list rather than adding to it; a null or empty list shows the
     * empty state and leaves the adapter as it was.
     */
    final void showTypes(List<MarketType> types) {
	if (types == null || types.size() <= 0) {
	    emptyView.showEmpty();
	} else {
	    typeAdapter.setData(types);
	    typeAdapter.notifyDataSetChanged();
	    emptyView.showContent();
	}
    }
    
    private void bindViews() {
	toolbar = findViewById(R.id.weiquan_toolbar);
        toolbar.setTitle(R.string.weiquan_sale_category);
        toolbar.setOnPostClickListener(this);
	
        gridView = findViewById(R.id.weiquan_gridview);
        gridView.setOnItemClickListener(this);
        
	emptyView = findViewById(R.id.weiquan_empty_view);
	emptyView.setOnErrorClickListener(this);
	emptyView.setOnEmptyClickListener(this);
	
	typeAdapter = new MarketTypeAdapter(this);
	gridView.setAdapter(typeAdapter);
	
	emptyView.setAdapter(typeAdapter);
    }
    
    /**
     * There is no paging: one request with the user id asks for every type.
     */
    private void loadTypes() {
	emptyView.showLoading();
	
	String userId = AppContext.getInstance().getUserId();
	requestQueue.a(new MarketTypeRequest(userId),
		new MarketTypeCallback(this));
    }
    
    @Override
    public void onClick(View v) {
	// The right-button id does nothing; every other id fetches the types again.
	switch (v.getId()) {
	case R.id.weiquan_titlebar_rightbtn:
	    break;
	default:
	    loadTypes();
	    break;
	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.weiquan_market_type_layout);

	bindViews();
	requestQueue = g.a().b();
	
	// The cached list is shown before the request, so the grid is not blank while it runs.
	@SuppressWarnings("unchecked")
	List<MarketType> types = (List<MarketType>) AppHelper.readObject("market_type.data");
	showTypes(types);
	
	loadTypes();
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	MarketType type = (MarketType) parent.getItemAtPosition(position);
	AppHelper.openMarketList(this, type.getName(), type.getId());
    }
}
