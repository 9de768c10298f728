/*
 * Holds one post's supplier id, store name and url, title, text, picture url and time, with plain
 * accessors and no validation.
 */
package com.fenvira.huigou.bean;

import java.io.Serializable;

/**
 * A supplier's circle post; add_time is in milliseconds.
 */
public class SupplierCircle implements Serializable {
    /**
     * Primitive int, so it reads 0 when unset rather than null.
     */
    private int supplier_id;
    private String name;
    private String storeUrl;
    private String title;
    private String content;
    /**
     * A single url string; this class holds no list of pictures.
     */
    private String picUrl;
    /**
     * Boxed, so null when absent and unsafe to unbox unchecked; 86400000 ms is one day, so divide
     * by 1000 for seconds.
     */
    private Long add_time;

    public int getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(int supplier_id) {
        this.supplier_id = supplier_id;
    }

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public Long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(Long add_time) {
        this.add_time = add_time;
    }
}
