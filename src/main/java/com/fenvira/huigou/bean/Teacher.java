/*
 * Holds a teacher's id, name, type, year, info, avatar and phone, with plain accessors and no
 * validation.
 */
package com.fenvira.huigou.bean;

import java.io.Serializable;

/**
 * A teacher of the courses.
 */
public class Teacher implements Serializable {
    private int id;
    private String name;
    /**
     * Free text, not an enum, so any string is accepted as it is.
     */
    private String type;
    /**
     * Primitive int, so an unset year reads 0 rather than null.
     */
    private int year;
    private String info;
    private String avatar;
    /**
     * Kept as a String, so leading zeros and symbols such as a plus sign survive, which a numeric
     * type would drop.
     */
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
