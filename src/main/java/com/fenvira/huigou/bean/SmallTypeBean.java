/*
 * Pairs a subcategory's name with an image url passed in the constructor; setters can still change
 * both later.
 */
package com.fenvira.huigou.bean;

import java.io.Serializable;

/**
 * A subcategory: its name and the url of its image.
 */
public class SmallTypeBean implements Serializable {
    private String name;
    private String image;

    /**
     * Takes name first and image second, the reverse of BigTypeBean's constructor order.
     */
    public SmallTypeBean(String name, String image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
