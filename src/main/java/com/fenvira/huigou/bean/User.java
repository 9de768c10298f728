/*
 * Holds the user's id, name and phone, with plain accessors; id reads 0 and the strings read null
 * until set.
 */
package com.fenvira.huigou.bean;

import java.io.Serializable;

/**
 * The logged-in user.
 */
public class User implements Serializable {
    private int id;
    private String name;
    private String phone;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
