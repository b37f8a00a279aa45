/*
 * Abstract tab host: subclasses build the tabs in initTabs through addTab or addTabByName, and
 * each tab adds a fragment to tabAdapter and an entry to tabWidget. The pager and the tab widget
 * are kept in step through onPageSelected and onTabSelected. onCreate then loads the cached global
 * model, sends the home-data and unread-count requests, observes AppContext, starts Baidu location
 * and push, and handles any push extras. Push extras are handled again in onNewIntent, and
 * onDestroy stops location and releases AppContext.
 */
package com.briviza.mobile.weiquan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.android.volley.b.g;
import com.android.volley.b.m;
import com.baidu.android.pushservice.PushManager;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixnotro.weave.mobile.R;
import com.briviza.mobile.weiquan.a.FragmentTabAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.GlobalModel;
import com.briviza.mobile.weiquan.c.StatsReporter;
import com.briviza.mobile.weiquan.d.HomeDataRequest;
import com.briviza.mobile.weiquan.d.UnreadCountRequest;
import com.briviza.mobile.weiquan.util.AppHelper;
import com.briviza.mobile.weiquan.util.DensityUtils;
import com.briviza.mobile.weiquan.util.PushSettings;
import com.briviza.mobile.weiquan.widget.OnTabChangedListener;
import com.briviza.mobile.weiquan.widget.UITabWidget;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, OnTabChangedListener, Observer {
    private ViewPager viewPager;
    private UITabWidget tabWidget;

    private LocationClient locationClient;
    private LocationListenerImpl locationListener;
    /**
     * Created in onCreate before initTabs runs, because every addTab call writes to it.
     */
    FragmentTabAdapter tabAdapter;
    private m requestQueue;

    /**
     * push_type 1 shows the home tab for "tagId", 2 opens the detail for "sayId", 3 opens the quan
     * detail for "quanId"; a missing or other value does nothing.
     */
    private void handlePushIntent(Bundle bundle) {
        if (bundle != null) {
            int pushType = bundle.getInt("push_type", 0);

            if (pushType == 1) {
                String tagId = bundle.getString("tagId");
                showHomeTag(tagId);
            } else if (pushType == 2) {
                String sayId = bundle.getString("sayId");
                AppHelper.openDetail(this, sayId, false);
            } else if (pushType == 3) {
                String quanId = bundle.getString("quanId");
                AppHelper.startQuanDetail(this, quanId);
            }
        }
    }

    /**
     * "status" is parsed as a double and then truncated, so "1" or "1.0" both count as enabled.
     * When it is enabled and "img_1080_1920" is not empty, the image is requested at the screen's
     * width and height with a SplashImageCallback.
     */
    void applyStartupConfig(Map<String, Object> config) {
        boolean enabled = true;
        try {
            if (config != null) {
                enabled = (int) Double.parseDouble(config.get("status").toString()) == 1;
                PushSettings.setEnabled(this, enabled);

                if (enabled) {
                    String img_url = config.get("img_1080_1920").toString();
                    if (!TextUtils.isEmpty(img_url)) {
                        int w = DensityUtils.getScreenWidth(this);
                        int h = DensityUtils.getScreenHeight(this);
                        g.b().a().a().get(img_url, new SplashImageCallback(this, img_url), w, h);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerPush() {
        String baiduKey = this.getString(R.string.baidu_push_key);
        PushManager.startWork(this.getApplicationContext(), 0, baiduKey);
    }

    /**
     * Keeps the client and listener in fields so onDestroy can stop the client and unregister the
     * listener.
     */
    private void startLocation() {
        locationClient = new LocationClient(this);
        locationListener = new LocationListenerImpl(this);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");// 百度经纬度坐标系
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * Called from onCreate after tabAdapter exists and before tab 0 is selected.
     */
    protected abstract void initTabs();



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Pager swipes select the matching tab, and tab taps set the pager without animation, so both
     * views show the same index.
     */
    @Override
    public void onPageSelected(int position) {
        tabWidget.selectTab(position, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(int index) {
        viewPager.setCurrentItem(index, false);
    }

    /**
     * "login", "logout" and "update" all refresh the mine tab; null and any other value are
     * ignored.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (data != null) {
            String result = data.toString();
            if (result.equals("login")) {
                refreshMineTab();

            } else if (result.equals("logout") || result.equals("update")) {
                refreshMineTab();
            }
        }

    }

    /**
     * Maps "index", "sns", "sale" and "mine" to their fragments; an unknown key adds no fragment
     * but still adds an entry to the tab widget.
     */
    protected void addTab(int titleRes, int iconRes, String tabKey, int index) {
        if (tabKey.equals("index")) {
            tabAdapter.addFragment(IndexFragment.class);
        } else if (tabKey.equals("sns")) {
            tabAdapter.addFragment(HomeFragment.class);
        } else if (tabKey.equals("sale")) {
            tabAdapter.addFragment(MarketFragment.class);
        } else if (tabKey.equals("mine")) {
            tabAdapter.addFragment(MineFragment.class);
        }
        tabWidget.addTab(iconRes, titleRes, index);
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the page that holds the HomeFragment, wherever the tabs put it.
     */
    public void showHomeTag(String tagName) {
        int page = tabAdapter.indexOf(HomeFragment.class);
        viewPager.setCurrentItem(page, false);
        // The fragment may not exist yet, so the tag is applied only when it does.
        HomeFragment homeFragment = (HomeFragment) tabAdapter.getFragment(page);
        if (homeFragment != null) {
            homeFragment.selectTag(tagName);
        }
    }

    /**
     * A tab with its own page: the fragment, made with args, under its title and icon.
     */
    protected void addTab(String tabKey, Class<? extends Fragment> fragment, Bundle args, int titleRes, int iconRes,
            int index) {
        tabAdapter.addFragment(fragment, args);
        tabWidget.addTab(iconRes, titleRes, index);
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * An unknown type keeps 0 for both icon and title.
     */
    protected void addTabByName(String tabType, int index) {

        int iconRes = 0;
        int titleRes = 0;

        if (tabType.equals("index")) {
            iconRes = R.drawable.btn_index_selector;
            titleRes = R.string.weiquan_tab_index_text;

        } else if (tabType.equals("sns")) {
            iconRes = R.drawable.btn_sns_selector;
            titleRes = R.string.weiquan_tab_sns_text;

        } else if (tabType.equals("sale")) {
            iconRes = R.drawable.btn_sale_selector;
            titleRes = R.string.weiquan_tab_sale_text;

        } else if (tabType.equals("mine")) {
            iconRes = R.drawable.btn_mine_selector;
            titleRes = R.string.weiquan_tab_mine_text;
        }
        addTab(titleRes, iconRes, tabType, index);
    }

    /**
     * Takes the mine tab to be the last page, e.g. index 3 when there are four tabs, and expects
     * the fragment there to be a MineFragment.
     */
    public void refreshMineTab() {
        int index = tabAdapter.getCount() - 1;
        MineFragment mineFragment = (MineFragment) tabAdapter.getFragment(index);
        if (mineFragment != null) {
            mineFragment.refreshUser();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.weiquan_main_tabs_layout);

        tabWidget = findViewById(R.id.weiquan_maintab_view);
        tabWidget.setOnItemChangedListener(this);

        viewPager = findViewById(R.id.weiquan_pager);
        viewPager.setOnPageChangeListener(this);

        tabAdapter = new FragmentTabAdapter(this, viewPager);

        initTabs();

        // Reads the cached "root.data" object and makes it the app-wide global model before any
        // request is sent.
        GlobalModel config = (GlobalModel) AppHelper.readObject("root.data");
        AppContext.getInstance().setGlobalModel(config);
        requestQueue = g.a().b();

        HomeDataRequest homeDataRequest = new HomeDataRequest();
        requestQueue.a(homeDataRequest, new HomeDataCallback(MainActivity.this));

        UnreadCountRequest countRequest = new UnreadCountRequest();
        requestQueue.a(countRequest, new UnreadCountCallback(MainActivity.this));

        AppContext.getInstance().addObserver(this);
        // Tab 0 is selected only after initTabs has added the tabs.
        tabWidget.selectTab(0, true);
        startLocation();
        registerPush();
        // Handles a push that launched the activity; later pushes arrive through onNewIntent.
        handlePushIntent(getIntent().getExtras());
        StatsReporter.setScreenSize(DensityUtils.getScreenSize(this));

    }

    /**
     * Stops the location client before unregistering its listener, then releases AppContext before
     * the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        locationClient.stop();
        locationClient.unRegisterLocationListener(locationListener);
        locationClient = null;
        AppContext.getInstance().release();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlePushIntent(intent.getExtras());
    }
}
