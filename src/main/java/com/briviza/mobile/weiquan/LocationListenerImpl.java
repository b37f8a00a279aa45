package com.briviza.mobile.weiquan;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Hears the location client for the tab host; the app only logs the fixes.
 */
class LocationListenerImpl implements BDLocationListener {

    private final MainActivity activity;

    LocationListenerImpl(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        Log.i(activity.getLocalClassName(), "location " + location.getLatitude() + "," + location.getLongitude());
    }
}
