package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * The app's global model: its startup config (status: push on or off, img_1080_1920: the splash
 * image's address).
 */
public class GlobalModel implements Serializable {

    private Map<String, Object> config;

    public Map<String, Object> getConfig() {
        return config;
    }
}
