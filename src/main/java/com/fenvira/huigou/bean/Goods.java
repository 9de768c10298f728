/*
 * Holds one goods record with two separate ids, a supplier id, name, price, images, a count and
 * two optional flags, all with plain accessors and no validation or derived values.
 */
package com.fenvira.huigou.bean;

import java.io.Serializable;

/**
 * A goods item, also used for cart rows (num, is_select) and favourites (is_love).
 */
public class Goods implements Serializable {
    /**
     * id and goods_id are independent ints; neither is set from the other here, and both read 0
     * until set.
     */
    private int id;
    private int goods_id;
    private int supplier_id;
    private String name;
    /**
     * Kept as text, so arithmetic on prices needs parsing first, and non-numeric text would then
     * fail.
     */
    private String price;
    private String big_image;
    /**
     * One String, separate from big_image; this class does not split it or derive one image field
     * from the other.
     */
    private String image_list;
    /**
     * Primitive int defaulting to 0, so an unset count is 0, never null.
     */
    private int num;
    /**
     * Boxed Integer, unlike num, so it can be null when absent; comparing it with == against an
     * int unboxes it and throws on null.
     */
    private Integer is_select;
    /**
     * Follows the same null rule as is_select.
     */
    private Integer is_love;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBig_image() {
        return big_image;
    }

    public void setBig_image(String big_image) {
        this.big_image = big_image;
    }

    public String getImage_list() {
        return image_list;
    }

    public void setImage_list(String image_list) {
        this.image_list = image_list;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public Integer getIs_select() {
        return is_select;
    }

    public void setIs_select(Integer is_select) {
        this.is_select = is_select;
    }

    public Integer getIs_love() {
        return is_love;
    }

    public void setIs_love(Integer is_love) {
        this.is_love = is_love;
    }
}
