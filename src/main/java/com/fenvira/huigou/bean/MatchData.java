package com.fenvira.huigou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the match list: the matches, the date of the next page and whether more follow.
 */
public class MatchData implements Serializable {
    /**
     * list stays null until set. Check it before iterating, because an empty or missing page is
     * possible.
     */
    private List<Matches> list;
    /**
     * nextDate is kept as text. No date parsing happens here.
     */
    private String nextDate;
    private boolean finishFlag;

    public List<Matches> getList() {
        return list;
    }

    public void setList(List<Matches> list) {
        this.list = list;
    }

    public String getNextDate() {
        return nextDate;
    }

    public void setNextDate(String nextDate) {
        this.nextDate = nextDate;
    }

    public boolean getFinishFlag() {
        return finishFlag;
    }

    public void setFinishFlag(boolean finishFlag) {
        this.finishFlag = finishFlag;
    }
}
