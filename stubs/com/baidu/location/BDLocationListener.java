package com.baidu.location;

/**
 * Stand-in for Baidu's location listener type.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
