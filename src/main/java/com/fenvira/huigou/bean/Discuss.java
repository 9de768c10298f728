/*
 * Holds a comment's author name, avatar, text and time, with plain accessors.
 */
package com.fenvira.huigou.bean;

import java.io.Serializable;

/**
 * One comment under a fellow circle post.
 */
public class Discuss implements Serializable {
    private String name;
    private String avatar;
    private String content;
    /**
     * Boxed Long, so an absent time stays null; unboxing it to a long without a check throws
     * NullPointerException.
     */
    private Long add_time;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(Long add_time) {
        this.add_time = add_time;
    }
}
