package com.briviza.mobile.weiquan;

import com.briviza.mobile.weiquan.bean.MarketBean;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.util.AppHelper;

import java.io.Serializable;
import java.util.List;

/**
 * A page of goods: shown, and after a reload cached under the list's cacheKey. A failure shows
 * the error state.
 */
class MarketListCallback extends ApiCallback<MarketListActivity> {

    MarketListCallback(MarketListActivity screen) {
        super(screen);
    }

    @SuppressWarnings("unchecked")
    @Override
    void onSuccess(Result result) {
        List<MarketBean> beans = (List<MarketBean>) result.getData();
        if (screen.loading) {
            AppHelper.writeObject(screen.cacheKey, (Serializable) beans);
        }
        screen.showMarkets(beans);
        screen.stopRefresh();
    }

    @Override
    void onFailure(String message) {
        screen.emptyView.showError();
        screen.stopRefresh();
    }
}
