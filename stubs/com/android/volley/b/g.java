package com.android.volley.b;

import android.content.Context;

import com.android.volley.toolbox.Volley;

/**
 * Stand-in for the app's obfuscated Volley wrapper, handing on to Volley: g.a().b() gives the
 * request queue m, g.b().a().a() Volley's ImageLoader. The wrapper's chains of accessors are
 * kept; here they lead to the same two objects.
 */
public final class g {

    private static m queue;

    private g() {
    }

    /** Starts Volley's queue for the app; a later call first drops the old one and its requests. */
    public static void a(Context context) {
        if (queue != null) {
            queue.stop();
        }
        queue = new m(Volley.newRequestQueue(context));
    }

    public static m a() {
        return queue;
    }

    public static m b() {
        return queue;
    }
}
