package com.briviza.mobile.weiquan;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.widget.UIToolBar;
import com.ixnotro.weave.mobile.R;

/**
 * A web page: the toolbar and a WebView that loads the intent's "url" through the client that
 * createWebViewClient gives.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weiquan_webview_layout);
        ((UIToolBar) findViewById(R.id.weiquan_toolbar)).setTitle(getTitle());
        WebView webView = findViewById(R.id.weiquan_webview);
        webView.setWebViewClient(createWebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    protected WebViewClient createWebViewClient() {
        return new WebViewClient();
    }
}
