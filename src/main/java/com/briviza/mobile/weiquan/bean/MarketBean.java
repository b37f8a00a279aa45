package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

/**
 * Goods for sale: name, price, picture, how many looked at it (hot) and when it was listed.
 */
public class MarketBean implements Serializable {

    private String id;

    private String name;

    private String price;

    private String img;

    private String hot;

    private String add_time;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getImg() {
        return img;
    }

    public String getHot() {
        return hot;
    }

    public String getAdd_time() {
        return add_time;
    }
}
