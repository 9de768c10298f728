/*
 * Holds one match's id, two team names and logos, and a UTC date and time, all as strings with
 * plain accessors.
 */
package com.fenvira.huigou.bean;

import java.io.Serializable;

/**
 * One match of the match list.
 */
public class Matches implements Serializable {
    /**
     * A String, not a number, so compare ids with equals rather than ==.
     */
    private String match_id;
    /**
     * The A and B fields pair up by letter: the name and logo of the same side share it.
     */
    private String team_A_name;
    private String team_B_name;
    private String team_A_logo;
    private String team_B_logo;
    /**
     * Date and time sit in two separate strings; this class neither parses nor joins them, and any
     * local-time conversion is left to the caller.
     */
    private String date_utc;
    private String time_utc;

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getTeam_A_name() {
        return team_A_name;
    }

    public void setTeam_A_name(String team_A_name) {
        this.team_A_name = team_A_name;
    }

    public String getTeam_B_name() {
        return team_B_name;
    }

    public void setTeam_B_name(String team_B_name) {
        this.team_B_name = team_B_name;
    }

    public String getTeam_A_logo() {
        return team_A_logo;
    }

    public void setTeam_A_logo(String team_A_logo) {
        this.team_A_logo = team_A_logo;
    }

    public String getTeam_B_logo() {
        return team_B_logo;
    }

    public void setTeam_B_logo(String team_B_logo) {
        this.team_B_logo = team_B_logo;
    }

    public String getDate_utc() {
        return date_utc;
    }

    public void setDate_utc(String date_utc) {
        this.date_utc = date_utc;
    }

    public String getTime_utc() {
        return time_utc;
    }

    public void setTime_utc(String time_utc) {
        this.time_utc = time_utc;
    }
}
