package com.fenvira.huigou.global;

import com.fenvira.huigou.bean.User;

/**
 * Holds the logged-in user for the whole app; set by the login screen.
 */
public class Global {

    /**
     * This is null until setUser is called. Anyone reading getUser needs a completed login.
     */
    private static User user;

    public static User getUser() {
        return user;
    }

    public static void setUser(User user) {
        Global.user = user;
    }
}
