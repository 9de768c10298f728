package com.fenvira.huigou;

import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.fenvira.huigou.stub.FootballServers;
import com.fenvira.huigou.ui.activity.ActivityMain;
import com.fenvira.huigou.ui.activity.ActivityMatchInfo;
import com.fenvira.huigou.ui.activity.ActivityRank;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FootballTest extends AppTest {

    private ViewPager pager;

    @Before
    public void openRank() throws Exception {
        FootballServers.start();
        click(start(ActivityMain.class), R.id.text_rank);
        pager = follow(ActivityRank.class).findViewById(R.id.viewpager);
    }

    @Test
    public void probe() throws Exception {
        ListView list = tab(0, 4);
        System.out.println("PROBE children=" + list.getChildCount() + " h=" + list.getHeight() + " canScroll=" + list.canScrollVertically(1));
        View layout = (View) list.getParent();
        System.out.println("PROBE pull: " + pull(list));
        await(() -> list.getCount() == 6);
        settle();
        System.out.println("PROBE children=" + list.getChildCount() + " h=" + list.getHeight() + " canScroll=" + list.canScrollVertically(1));
        System.out.println("PROBE pull2: " + pull(list));
        for (int i = 1; i < 10; i++) {
            ListView l = tab(i, 6);
            System.out.println("PROBE tab " + i + " " + table(l, R.id.text_sheng));
        }
    }

    private ListView tab(int index, int rows) throws Exception {
        pager.setCurrentItem(index);
        settle();
        ListView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.listView);
        await(() -> list.getCount() == rows);
        return list;
    }

    private static String table(ListView list, int column) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.append(i == 0 ? "" : "|").append(text(row, R.id.text_name)).append(':').append(text(row, column));
        }
        return rows.toString();
    }

    private static float pull(ListView list) {
        View layout = (View) list.getParent();
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 100, 0));
        float moved = list.getTranslationY();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0));
        return moved;
    }
}
