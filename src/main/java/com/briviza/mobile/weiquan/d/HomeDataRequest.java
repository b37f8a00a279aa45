/*
 * Posts to the home endpoint with no values and parses the startup config into a GlobalModel.
 */
package com.briviza.mobile.weiquan.d;

import com.briviza.mobile.weiquan.bean.GlobalModel;
import com.briviza.mobile.weiquan.request.BaseRequest;

public class HomeDataRequest extends BaseRequest {

    public HomeDataRequest() {
        super("home", GlobalModel.class);
    }
}
