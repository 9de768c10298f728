// Stands in for com.youth.banner.loader.ImageLoader of banner 1.4.x (not served): the app's subclass puts
// one banner entry into the ImageView the banner made for it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /**
     * The library's class also has createImageView; here the banner always makes a plain
     * ImageView.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
