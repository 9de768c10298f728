package com.fenvira.huigou;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Arrays;
import java.util.HashSet;

/**
 * ARouter finds its route index by scanning dex files, which Robolectric lacks: this application
 * leaves SP_AROUTER_CACHE the way a device's first launch does, then lets the app's own
 * onCreate run ARouter.init.
 */
public class TestApplication extends HuigouApplication {

    @Override
    public void onCreate() {
        try {
            // ARouter keeps its state across the tests of one JVM, so each new application clears
            // it before the init in super.onCreate.
            ARouter.getInstance().destroy();
        } catch (Exception notYetInitialised) {
            // the first test of a JVM has nothing to destroy
        }
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            String routes = "com.alibaba.android.arouter.routes.ARouter$$";
            // The version name and code must equal the installed package's. That makes ARouter
            // treat the cache as current and load ROUTER_MAP instead of scanning.
            getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(routes + "Root$$app",
                            routes + "Providers$$app", routes + "Root$$arouterapi",
                            routes + "Providers$$arouterapi")))
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (Exception e) {
            // Failing here stops the test at start-up rather than later on a missing route.
            throw new IllegalStateException(e);
        }
        // This runs last, because ARouter.init in the app's onCreate reads the cache written
        // above.
        super.onCreate();
    }
}
