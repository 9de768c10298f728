// Stands in for com.scwang.smartrefresh.layout.SmartRefreshLayout of SmartRefreshLayout 1.0.x (not served):
// wraps one scrolling child; a pull down when the child is at its top refreshes, a pull up when it is at its
// bottom loads more. No header or footer views; the child follows the finger while pulled.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    // A pull must be this long (60dp of finger travel) when released to start a refresh or a load.
    private final float triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private boolean dragging;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The library animates its header shut before refreshing ends; here the flag clears at
        // once.
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    /**
     * The library only shows success or failure in its footer; this stand-in has no footer.
     */
    @Override
    public RefreshLayout finishLoadmore(boolean success) {
        loading = false;
        return this;
    }

    /**
     * Pull up no longer loads until the next refresh or resetNoMoreData.
     */
    @Override
    public RefreshLayout finishLoadmoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    /**
     * Pull up loads again.
     */
    @Override
    public RefreshLayout resetNoMoreData() {
        noMoreData = false;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = canPull(event.getY() - downY);
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        View content = getChildAt(0);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = canPull(dy);
                }
                if (dragging) {
                    content.setTranslationY(dy / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging && Math.abs(dy) >= triggerDistance && canPull(dy)) {
                    if (dy > 0) {
                        refreshing = true;
                        noMoreData = false;
                        refreshListener.onRefresh(this);
                    } else {
                        loading = true;
                        loadmoreListener.onLoadmore(this);
                    }
                }
                dragging = false;
                // The library keeps the content held down under its header until finishRefresh;
                // here it springs back as soon as the finger lifts.
                content.setTranslationY(0);
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                content.setTranslationY(0);
                break;
        }
        return true;
    }

    /**
     * dy > 0 is a pull down, which needs the child at its top; dy < 0 a pull up, which needs it at its
     * bottom. Nothing is pulled while the same action is still running or has no listener.
     */
    private boolean canPull(float dy) {
        View content = getChildAt(0);
        if (dy > touchSlop) {
            return refreshListener != null && !refreshing && !content.canScrollVertically(-1);
        }
        if (dy < -touchSlop) {
            return loadmoreListener != null && !loading && !noMoreData && !content.canScrollVertically(1);
        }
        return false;
    }
}
