/*
 * A web page activity that plugs in MarketWebViewClient as its client.
 */
package com.briviza.mobile.weiquan;

import android.webkit.WebViewClient;

public class MarketViewActivity extends WebViewActivity {

	@Override
	protected WebViewClient createWebViewClient() {
		return new MarketWebViewClient(this);
	}
	
}
