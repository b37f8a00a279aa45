package com.briviza.mobile.weiquan;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briviza.mobile.weiquan.widget.UIToolBar;
import com.ixnotro.weave.mobile.R;

/**
 * The goods page's client: links open in the same screen, whose toolbar shows the page's title.
 */
class MarketWebViewClient extends WebViewClient {

    private final MarketViewActivity activity;

    MarketWebViewClient(MarketViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ((UIToolBar) activity.findViewById(R.id.weiquan_toolbar)).setTitle(view.getTitle());
    }
}
