// Stands in for com.luck.picture.lib.permissions.RxPermissions of PictureSelector 2.x (not served): emits
// whether every permission asked for is granted now. Those missing are requested from the system, and the
// emission is still the state at the time of asking (false); the caller asks again after the user grants.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import rx.Observable;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            boolean granted = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (!granted) {
                // The user's answer goes to the activity with request code 0, never to this
                // Observable, unlike the library.
                ActivityCompat.requestPermissions(activity, permissions, 0);
            }
            return granted;
        });
    }
}
