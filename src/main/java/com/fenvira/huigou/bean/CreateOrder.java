/*
 * Carries a goods list, a count and a money string with no link between them: num and money are
 * stored as given, not computed from goods.
 */
package com.fenvira.huigou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The goods, count and money of an order about to be confirmed.
 */
public class CreateOrder implements Serializable {
    private List<Goods> goods;
    private int num;
    /**
     * A String rather than a number, so it keeps the given decimal text exactly, with no rounding.
     */
    private String money;

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
