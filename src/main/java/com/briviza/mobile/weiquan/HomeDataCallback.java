/*
 * On success, stores the global model in the root.data cache file and in AppContext before
 * applying its config to the main screen, so both are set when applyStartupConfig runs; failures
 * only toast.
 */
package com.briviza.mobile.weiquan;

import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.bean.GlobalModel;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.util.AppHelper;

/**
 * The app's global model: kept and cached as root.data; its startup config is applied.
 */
class HomeDataCallback extends ApiCallback<MainActivity> {

    HomeDataCallback(MainActivity screen) {
        super(screen);
    }

    @Override
    void onSuccess(Result result) {
        GlobalModel model = (GlobalModel) result.getData();
        AppHelper.writeObject("root.data", model);
        AppContext.getInstance().setGlobalModel(model);
        screen.applyStartupConfig(model.getConfig());
    }

    @Override
    void onFailure(String message) {
        toast(screen, message);
    }
}
