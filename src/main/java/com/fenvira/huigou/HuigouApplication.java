/*
 * Sets up ARouter once when the app process starts, before any activity is created.
 */
package com.fenvira.huigou;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

public class HuigouApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
    }
}
