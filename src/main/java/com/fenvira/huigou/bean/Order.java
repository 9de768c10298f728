/*
 * Holds an order's number, money text, state code and goods list, with plain accessors and no
 * checks.
 */
package com.fenvira.huigou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An order with its goods; state 10 awaiting payment, 20 awaiting receipt, 30 done.
 */
public class Order implements Serializable {
    private String order_num;
    private String money;
    /**
     * Primitive int defaulting to 0, which matches none of the listed state codes until it is set.
     */
    private int state;
    /**
     * Null until set; this class never creates an empty list.
     */
    private List<Goods> goods;

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }
}
