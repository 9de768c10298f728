/*
 * Holds a group's id, name and banner string, with plain accessors; id reads 0 and the strings
 * read null until set.
 */
package com.fenvira.huigou.bean;

import java.io.Serializable;

/**
 * A group the user belongs to.
 */
public class GroupBean implements Serializable {
    private int id;
    private String name;
    private String banner;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }
}
