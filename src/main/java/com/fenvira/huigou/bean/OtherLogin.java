/*
 * Serializable holder for a single string, biz_code, which is read and written only through its
 * getter and setter.
 */
package com.fenvira.huigou.bean;

import java.io.Serializable;

public class OtherLogin implements Serializable {
    private String biz_code;

    public String getBiz_code() {
        return biz_code;
    }

    public void setBiz_code(String biz_code) {
        this.biz_code = biz_code;
    }
}
