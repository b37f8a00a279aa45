/*
 * Drives the app's launch flow under Robolectric: the splash countdown, the hand-off to the tab
 * host, tab and pager sync, and the routing of push extras. The main looper is advanced by hand
 * with idle and idleFor, so the countdown moves only as the test allows. tabsAfter checks that the
 * splash started the tab host and is finishing, then builds that host from the captured intent.
 * Each test starts from TestApi.reset, and the splash image test also waits for a background save
 * to reach PushSettings.
 */
package com.briviza.mobile.weiquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.briviza.mobile.weiquan.util.PushSettings;
import com.briviza.mobile.weiquan.widget.UITabWidget;
import com.ixnotro.weave.mobile.MainTabsActivity;
import com.ixnotro.weave.mobile.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's start: the launcher's splash, then the tab host. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        TestApi.reset();
    }

    /**
     * The splash must have started the tab host and be finishing. The returned host is built from
     * that exact intent, so any extras the splash passed along are kept.
     */
    private static MainTabsActivity tabsAfter(AdvertActivity splash) {
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainTabsActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(MainTabsActivity.class, main).setup().get();
    }

    @Test
    public void theSplashCountsDownToTheTabsAndTheNextSplashShowsTheConfiguredImage() throws Exception {
        AdvertActivity splash = Robolectric.setupActivity(AdvertActivity.class);
        // Runs the work already posted, so the first countdown value, 6, is shown before any time
        // passes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("6", splash.timeView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("5", splash.timeView.getText().toString());
        // Another 5 seconds brings the total to 6, which is enough for the countdown to finish and
        // open the tabs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        MainTabsActivity tabs = tabsAfter(splash);

        UITabWidget widget = tabs.findViewById(R.id.weiquan_maintab_view);
        // Five tabs in order; the title "Home" appears at both index 0 and index 3.
        String[] titles = {"Home", "Market", "Circles", "Home", "Me"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) widget.getChildAt(i)).getText().toString());
        }
        ViewPager pager = tabs.findViewById(R.id.weiquan_pager);
        // A tap on a tab must move the pager to that tab's index.
        widget.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(HomeFragment.class, ((MainActivity) tabs).tabAdapter.getFragment(2).getClass());
        // Syncing also runs the other way: moving the pager selects the matching tab.
        pager.setCurrentItem(4);
        assertTrue(widget.getChildAt(4).isSelected());
        assertEquals(com.ixnotro.weave.mobile.fragment.MineFragment.class, ((MainActivity) tabs).tabAdapter.getFragment(4).getClass());

        String image = "http://localhost:18088/img/splash.png";
        // The advert image address is stored asynchronously after launch, so the test polls until
        // PushSettings returns it before opening a second splash.
        TestApi.await(() -> image.equals(PushSettings.getAdvertUrl(tabs)));
        AdvertActivity next = Robolectric.setupActivity(AdvertActivity.class);
        assertEquals(image, ((NetworkImageView) next.findViewById(R.id.imageView)).getImageURL());
    }

    @Test
    public void aTapSkipsTheSplashAtOnce() {
        // A tap on the splash's root content view must go straight to the tabs without waiting for
        // the countdown.
        AdvertActivity splash = Robolectric.setupActivity(AdvertActivity.class);
        ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0).performClick();
        tabsAfter(splash);
    }

    @Test
    public void pushTypesOpenThePostTheCircleOrTheTagsPage() {
        ActivityController<MainTabsActivity> host = Robolectric.buildActivity(MainTabsActivity.class).setup();
        MainTabsActivity tabs = host.get();
        // push_type 2 opens the post detail and passes sayId along unchanged.
        host.newIntent(new Intent().putExtra("push_type", 2).putExtra("sayId", "103"));
        Intent detail = shadowOf(tabs).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("sayId"));

        // push_type 3 opens the circle list with its quanId.
        host.newIntent(new Intent().putExtra("push_type", 3).putExtra("quanId", "1"));
        Intent circle = shadowOf(tabs).getNextStartedActivity();
        assertEquals(QuanListActivity.class.getName(), circle.getComponent().getClassName());
        assertEquals("1", circle.getStringExtra("quanId"));

        // push_type 1 starts no new screen; it switches the pager to tab 2, whose page then takes
        // the tagId as its title.
        host.newIntent(new Intent().putExtra("push_type", 1).putExtra("tagId", "bike"));
        assertEquals(2, ((ViewPager) tabs.findViewById(R.id.weiquan_pager)).getCurrentItem());
        assertEquals("bike", TestApi.title(((MainActivity) tabs).tabAdapter.getFragment(2).getView()));

        // The same push extras must also work when they arrive in the launching intent, not only
        // through newIntent.
        MainTabsActivity started = Robolectric.buildActivity(MainTabsActivity.class,
                new Intent().putExtra("push_type", 3).putExtra("quanId", "2")).setup().get();
        assertEquals("2", shadowOf(started).getNextStartedActivity().getStringExtra("quanId"));
    }
}
