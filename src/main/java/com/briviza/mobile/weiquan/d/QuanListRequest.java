/*
 * Posts to the module endpoint for one page of a module; any null argument is sent as an empty
 * value.
 */
package com.briviza.mobile.weiquan.d;

import com.briviza.mobile.weiquan.bean.QuanNewModel;
import com.briviza.mobile.weiquan.request.BaseRequest;

public class QuanListRequest extends BaseRequest {

    public QuanListRequest(String userId, String page, String moduleId, String from) {
        super("module", QuanNewModel.class, "user_id", userId, "page", page, "module_id", moduleId, "from", from);
    }
}
