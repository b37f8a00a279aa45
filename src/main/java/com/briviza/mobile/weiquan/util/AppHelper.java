package com.briviza.mobile.weiquan.util;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.briviza.mobile.weiquan.DetailActivity;
import com.briviza.mobile.weiquan.MarketListActivity;
import com.briviza.mobile.weiquan.MarketViewActivity;
import com.briviza.mobile.weiquan.QuanListActivity;
import com.briviza.mobile.weiquan.UserDetailActivity;
import com.briviza.mobile.weiquan.app.AppContext;
import com.ixnotro.weave.mobile.MainTabsActivity;
import com.ixnotro.weave.mobile.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Helpers that the screens share: cache files in app storage, the soft keyboard, link text, and
 * opening screens with the extras they read.
 */
public final class AppHelper {

    private AppHelper() {
    }

    private static File cacheFile(String name) {
        return new File(AppContext.getInstance().getApplication().getFilesDir(), name);
    }

    /** The object in the cache file, or null when there is none or it can't be read. */
    public static Object readObject(String name) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(cacheFile(name)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /** Keeps data in the cache file for readObject; a failed write only loses the cache. */
    public static void writeObject(String name, Serializable data) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(cacheFile(name)))) {
            out.writeObject(data);
        } catch (IOException e) {
            cacheFile(name).delete();
        }
    }

    public static void toggleSoftInput(View view, boolean visible) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            view.requestFocus();
            imm.showSoftInput(view, 0);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The text with its part "link" as a link to the user agreement page. */
    public static CharSequence buildLinkText(Context context, String text, String link) {
        SpannableString result = new SpannableString(text);
        int start = text.indexOf(link);
        result.setSpan(new URLSpan(context.getString(R.string.api_url) + "page/protocol"), start,
                start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    /** The tab host, which the splash goes on to. */
    public static Intent getMainIntent(Context context) {
        return new Intent(context, MainTabsActivity.class);
    }

    /** Opens a post; showComment opens its comment input too. */
    public static void openDetail(Context context, String sayId, boolean showComment) {
        context.startActivity(new Intent(context, DetailActivity.class).putExtra("sayId", sayId)
                .putExtra("state", showComment));
    }

    /** Opens a circle's post list. */
    public static void startQuanDetail(Context context, String quanId) {
        context.startActivity(new Intent(context, QuanListActivity.class).putExtra("quanId", quanId));
    }

    public static void openUserPage(Context context, String userId) {
        context.startActivity(new Intent(context, UserDetailActivity.class).putExtra("user_id", userId));
    }

    /** Opens a category's goods, titled with its name. */
    public static void openMarketList(Context context, String name, String navId) {
        context.startActivity(new Intent(context, MarketListActivity.class).putExtra("title", name)
                .putExtra("market_list_navid", navId).putExtra("market_list_type", "market_type_normal"));
    }

    /** Opens the goods page that the API server serves for the item. */
    public static void openMarketDetail(Context context, String id) {
        context.startActivity(new Intent(context, MarketViewActivity.class)
                .putExtra("url", context.getString(R.string.api_url) + "page/market" + id));
    }
}
