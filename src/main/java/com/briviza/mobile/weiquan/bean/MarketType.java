/*
 * A market category's id and display name, which Gson fills from a market/types reply; there are
 * no setters.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

/**
 * A market category.
 */
public class MarketType implements Serializable {

    private String id;

    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
