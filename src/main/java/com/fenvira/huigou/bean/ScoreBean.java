/*
 * Holds one history entry's score, source and time, each kept as the string it was given, with
 * plain accessors.
 */
package com.fenvira.huigou.bean;

import java.io.Serializable;

/**
 * One entry of the user's score history.
 */
public class ScoreBean implements Serializable {
    /**
     * Text, so summing entries needs parsing first, and non-numeric text would then fail.
     */
    private String score;
    private String source;
    private String add_time;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
