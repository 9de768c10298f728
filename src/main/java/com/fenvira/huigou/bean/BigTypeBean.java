/*
 * Holds a category's Drawable, its name and a selection flag, with plain accessors.
 */
package com.fenvira.huigou.bean;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * A top-level category: its icon, its name and whether it is the selected one.
 */
public class BigTypeBean implements Serializable {
    private Drawable image;
    private String name;
    private boolean check;

    /**
     * Sets only image and name, so check starts false for every new instance.
     */
    public BigTypeBean(Drawable image, String name) {
        this.image = image;
        this.name = name;
    }

    public Drawable getImage() {
        return image;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Nothing in this class keeps only one category selected; each instance's flag changes on its
     * own.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
