package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a module: its type ("today_hot", "vquan" or "master"), title and the items of its type.
 */
public class QuanNewModel implements Serializable {

    private String type;

    private String title;

    private List<QuanNewItem> mTodayHots;

    private List<QuanNewItem> mVquans;

    private List<QuanMaster> mMaster;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<QuanNewItem> getmTodayHots() {
        return mTodayHots;
    }

    public List<QuanNewItem> getmVquans() {
        return mVquans;
    }

    public List<QuanMaster> getmMaster() {
        return mMaster;
    }
}
