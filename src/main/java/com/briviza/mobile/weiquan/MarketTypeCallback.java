/*
 * Shows the fetched market categories, then saves the same list to the market_type.data cache
 * file. A failed or refused request only switches the screen's empty view to its error state, with
 * no toast.
 */
package com.briviza.mobile.weiquan;

import com.briviza.mobile.weiquan.bean.MarketType;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.util.AppHelper;

import java.io.Serializable;
import java.util.List;

/**
 * The categories: shown and cached as market_type.data; a failure shows the error state.
 */
class MarketTypeCallback extends ApiCallback<MarketTypeActivity> {

    MarketTypeCallback(MarketTypeActivity screen) {
        super(screen);
    }

    @SuppressWarnings("unchecked")
    @Override
    void onSuccess(Result result) {
        List<MarketType> types = (List<MarketType>) result.getData();
        screen.showTypes(types);
        AppHelper.writeObject("market_type.data", (Serializable) types);
    }

    @Override
    void onFailure(String message) {
        screen.emptyView.showError();
    }
}
