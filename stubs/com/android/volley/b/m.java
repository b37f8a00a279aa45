package com.android.volley.b;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

/**
 * Stand-in for the wrapper's request queue: sends each request through Volley's queue. The
 * listener rides in the request's tag, where the app's request base hands the reply to it.
 */
public final class m {

    private final RequestQueue queue;
    private final l images;

    m(RequestQueue queue) {
        this.queue = queue;
        this.images = new l(queue);
    }

    public m b() {
        return this;
    }

    public l a() {
        return images;
    }

    public <T, L extends Response.Listener<T> & Response.ErrorListener> void a(Request<T> request, L listener) {
        request.setTag(listener);
        queue.add(request);
    }

    /** Drops every request still waiting or running, so that none delivers, and stops. */
    void stop() {
        queue.cancelAll(request -> true);
        queue.stop();
    }
}
