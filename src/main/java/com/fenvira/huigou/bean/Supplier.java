/*
 * Holds a store's name, url and follow flag, with plain accessors.
 */
package com.fenvira.huigou.bean;

import java.io.Serializable;

/**
 * A supplier's store; is_care 10 means the user follows it.
 */
public class Supplier implements Serializable {
    private String name;
    private String storeUrl;
    /**
     * Primitive int defaulting to 0, so an unset flag never equals 10.
     */
    private int is_care;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public int getIs_care() {
        return is_care;
    }

    public void setIs_care(int is_care) {
        this.is_care = is_care;
    }
}
