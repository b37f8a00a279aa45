package com.briviza.mobile.weiquan;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.util.ToastHelper;
import com.ixnotro.weave.mobile.R;

/**
 * A request's reply for its screen: code 0 goes to onSuccess; a refusal goes to onFailure with
 * the server's message, a failed request with null.
 */
abstract class ApiCallback<S> implements Response.Listener<Result>, Response.ErrorListener {

    final S screen;

    ApiCallback(S screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Result result) {
        if (result.getCode() == 0) {
            onSuccess(result);
        } else {
            onFailure(result.getMsg());
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        onFailure(null);
    }

    abstract void onSuccess(Result result);

    abstract void onFailure(String message);

    /** Shows the server's message, or that the server could not be reached. */
    static void toast(Context context, String message) {
        if (message == null) {
            ToastHelper.show(context, R.string.network_error);
        } else {
            ToastHelper.show(context, message);
        }
    }
}
