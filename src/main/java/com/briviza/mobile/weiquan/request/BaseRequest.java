package com.briviza.mobile.weiquan.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.bean.Result;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ixnotro.weave.mobile.R;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The base of the API requests: posts its values to its endpoint under the api_url setting and
 * parses the reply {code, msg, data} into a Result, its data as dataType. The queue puts the
 * listener in the request's tag; the reply or the error goes to it.
 */
public abstract class BaseRequest extends Request<Result> {

    private static final Gson GSON = new Gson();

    private final Map<String, String> params = new HashMap<>();
    private final Type dataType;

    /** keyValues: name, value, name, value...; a null value is sent empty. */
    protected BaseRequest(String endpoint, Type dataType, String... keyValues) {
        super(Method.POST, AppContext.getInstance().getApplication().getString(R.string.api_url) + endpoint, null);
        this.dataType = dataType;
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        setShouldCache(false);
    }

    /** The data type of a reply that is a list of items. */
    protected static Type listOf(Class<?> item) {
        return TypeToken.getParameterized(List.class, item).getType();
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        try {
            JsonObject reply = JsonParser.parseString(new String(response.data, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonElement data = reply.get("data");
            Object value = dataType == null || data == null ? null : GSON.fromJson(data, dataType);
            return Response.success(new Result(reply.get("code").getAsInt(), reply.get("msg").getAsString(), value), null);
        } catch (RuntimeException e) {
            return Response.error(new ParseError(e));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void deliverResponse(Result result) {
        ((Response.Listener<Result>) getTag()).onResponse(result);
    }

    @Override
    public void deliverError(VolleyError error) {
        ((Response.ErrorListener) getTag()).onErrorResponse(error);
    }
}
