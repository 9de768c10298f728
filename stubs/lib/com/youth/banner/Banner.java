// Stands in for com.youth.banner.Banner of banner 1.4.x (not served): one ImageView per image, filled by the
// ImageLoader, shown one at a time and advanced every delay time by a Handler; dots along the bottom mark
// the image shown.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    // The library's indicator positions: 5 left, 6 center (its default), 7 right.
    private int indicatorGravity = 6;
    private int delayTime = 2000;
    private LinearLayout indicator;
    private int current;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % images.size());
            handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images = imageUrls;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        indicatorGravity = type;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /**
     * Builds the pages from the images set so far and starts paging; calling it again rebuilds them.
     */
    public Banner start() {
        handler.removeCallbacks(next);
        removeAllViews();
        indicator = new LinearLayout(getContext());
        int dotSize = (int) (8 * getResources().getDisplayMetrics().density);
        for (Object image : images) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageLoader.displayImage(getContext(), image, imageView);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            dotParams.setMargins(dotSize / 2, dotSize, dotSize / 2, dotSize);
            indicator.addView(new View(getContext()), dotParams);
        }
        int horizontal = indicatorGravity == 5 ? Gravity.LEFT
                : indicatorGravity == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | horizontal));
        show(0);
        if (images.size() > 1) {
            handler.postDelayed(next, delayTime);
        }
        return this;
    }

    /**
     * Pages change only by the timer, switching at once by visibility with no slide, and a touch
     * neither moves nor pauses them; the library pages through a ViewPager, which the user can
     * also swipe.
     */
    private void show(int position) {
        current = position;
        for (int i = 0; i < images.size(); i++) {
            getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }
}
