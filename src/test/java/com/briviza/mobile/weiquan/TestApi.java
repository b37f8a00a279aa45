package com.briviza.mobile.weiquan;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.bean.User;

import java.util.function.BooleanSupplier;

import server.ApiServer;

/** Test helpers: the API stand-in in-process with its seed data, and waiting for replies. */
public final class TestApi {

    private static ApiServer server;

    private TestApi() {
    }

    /** Starts the stand-in on the app's port once, and gives it its seed data again. */
    public static void reset() throws Exception {
        if (server == null) {
            server = ApiServer.start(ApiServer.PORT);
        } else {
            server.reset();
        }
    }

    /** Runs the main looper, where Volley delivers replies, until done holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** Runs the main looper past the next frame, so that views are laid out. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Scrolls to the last row, so that the list's loading footer below it shows. */
    public static void scrollToEnd(android.widget.ListView list) {
        list.setSelection(list.getCount() - 1 - list.getFooterViewsCount());
        idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Pulls the list down from its top and lets go, as a finger does. */
    public static void pull(View view) {
        long now = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}};
        for (int[] move : moves) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, move[0], 20, move[1], 0));
        }
    }

    /** Signs in as a seeded user, as the login reply does. */
    public static void signIn(String userId, String nickName) {
        User user = new User();
        user.setUser_id(userId);
        user.setNick_name(nickName);
        AppContext.getInstance().setUser(user);
    }

    /** The text of the first TextView in the tree that shows text, e.g. a toolbar's title. */
    public static String title(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = title(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        } else if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && !(view instanceof android.widget.Button)) {
            return ((TextView) view).getText().toString();
        }
        return null;
    }
}
