package com.fenvira.huigou.utils;

import com.google.gson.Gson;

/**
 * The one Gson instance used to read and write the backend's JSON.
 */
public class JsonHelper {

    /**
     * Gson instances can be shared across threads, so one instance serves every caller.
     */
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
