/*
 * Plain holder of four address strings with getters and setters and no checks; every field stays
 * null until set.
 */
package com.fenvira.huigou.bean;

import java.io.Serializable;

/**
 * A saved delivery address of the user.
 */
public class AddressBean implements Serializable {
    /**
     * Serializable with only String fields, so a whole instance can be put into an Intent extra or
     * a Bundle.
     */
    private String name;
    private String phone;
    private String province;
    private String address;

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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
