/*
 * Holds one ranking row as seven strings, with plain accessors. Numbers stay text, so sorting rows
 * by these fields as strings puts "10" before "9" unless they are parsed first.
 */
package com.fenvira.huigou.bean;

import java.io.Serializable;

/**
 * One row of a scraped ranking table.
 */
public class TeamScore implements Serializable {
    /**
     * Text as well, so parse it before ordering or comparing rows by it.
     */
    private String num;
    private String name;
    private String changci;
    private String sheng;
    private String ping;
    private String fu;
    private String jifen;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChangci() {
        return changci;
    }

    public void setChangci(String changci) {
        this.changci = changci;
    }

    public String getSheng() {
        return sheng;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    public String getPing() {
        return ping;
    }

    public void setPing(String ping) {
        this.ping = ping;
    }

    public String getFu() {
        return fu;
    }

    public void setFu(String fu) {
        this.fu = fu;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }
}
