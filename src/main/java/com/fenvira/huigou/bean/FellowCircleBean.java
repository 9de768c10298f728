/*
 * Holds one post's id, author name and avatar, title, text, pictures and time, with plain
 * accessors; nothing is validated or derived.
 */
package com.fenvira.huigou.bean;

import java.io.Serializable;

/**
 * A post in a group circle; add_time is in milliseconds.
 */
public class FellowCircleBean implements Serializable {
    /**
     * Primitive int, so an unset id reads as 0 rather than null.
     */
    private int id;
    private String name;
    private String avatar;
    private String title;
    private String content;
    /**
     * A single String despite the plural name; this class does no splitting of it.
     */
    private String picList;
    /**
     * Boxed, so it can be null and must be checked before unboxing; a value of 90000 is 90
     * seconds, so divide by 1000 for second-based APIs.
     */
    private Long add_time;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getPicList() {
        return picList;
    }

    public void setPicList(String picList) {
        this.picList = picList;
    }

    public Long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(Long add_time) {
        this.add_time = add_time;
    }
}
