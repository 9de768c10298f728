package com.fenvira.huigou;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvira.huigou.bean.User;
import com.fenvira.huigou.global.Global;
import com.fenvira.huigou.stub.BackendServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in on a loopback port (fresh data each test), the
 * demo user signed in, and ways to drive screens as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Checks may throw, so they can call code that declares checked exceptions.
     */
    protected interface Condition {
        boolean holds() throws Exception;
    }

    /**
     * Static, so one server serves every test in the run. It starts once and is only reset
     * afterwards.
     */
    protected static BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            // Port 0 lets the system pick a free port. baseUrl reports the port it picked.
            backend = BackendServer.start(0);
            // The address goes into this property only on the first start, since the port stays
            // the same for later tests.
            System.setProperty("huigou.api", backend.baseUrl());
        } else {
            // Every test after the first gets fresh data from the same server.
            backend.reset();
        }
        User user = new User();
        user.setId(1);
        user.setName("演示用户");
        user.setPhone("13800000000");
        // Every test starts signed in as user 1.
        Global.setUser(user);
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void await(Condition condition) throws Exception {
        // 1000 rounds with a 10 ms sleep each take at least 10 s, the limit in the failure
        // message.
        for (int i = 0; i < 1000; i++) {
            // Idling runs the tasks posted to the main thread, which is where answers from other
            // threads are handled.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in 10 s");
    }

    /** Lets answers that are already on their way arrive. */
    protected static void settle() throws Exception {
        // No condition here: 30 rounds of idling and 10 ms sleeps wait about 300 ms in all.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // The class is set on the given intent, so extras put there reach the screen. setup runs
        // create, start and resume.
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    protected static void click(View view) {
        view.performClick();
        // Idling runs posted work, including the reset of the debounced click listeners, so a
        // second click right after this one is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Sets the text of the screen's field. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The screen the app started last, checked to be the expected one, then opened. */
    protected static <T extends Activity> T follow(Class<T> screen) {
        return followController(screen).get();
    }

    /** As follow, but hands back the screen's controller (to recreate it, say). */
    protected static <T extends Activity> ActivityController<T> followController(Class<T> screen) {
        return Robolectric.buildActivity(screen, nextStarted(screen)).setup();
    }

    /** The intent of the screen the app started last, checked to be the expected one. */
    protected static Intent nextStarted(Class<?> screen) {
        Intent intent = nextStarted();
        // The check is by class name, so a different screen fails here before it is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static Intent nextStarted() {
        // getNextStartedActivity takes the intent off the queue, so each started screen is seen
        // once. peekNextStartedActivity leaves it there.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    /** Waits until the app has started a screen (after a request, say). */
    protected static void awaitStarted() throws Exception {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Switches the pager to the page and returns the page's view. */
    protected static View tab(ViewPager pager, int index) throws Exception {
        pager.setCurrentItem(index);
        // The settle lets the newly shown page create its view before getView is read.
        settle();
        return page(pager, index).getView();
    }

    /** The pager's fragment at the index. */
    protected static Fragment page(ViewPager pager, int index) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /**
     * Switches the pager to the page and returns its fragment as the fragment manager holds it: after a
     * recreate, the one the system restored, not the adapter's new one.
     */
    protected static Fragment restored(FragmentManager manager, ViewPager pager, int index) throws Exception {
        pager.setCurrentItem(index);
        settle();
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<index>", so pager
        // id 7 and index 2 give "android:switcher:7:2".
        return manager.findFragmentByTag("android:switcher:" + pager.getId() + ":" + index);
    }

    /** The list's data rows, its headers left out. */
    protected static int rows(ListView list) {
        // Headers are counted by the adapter, so 12 entries with 1 header give 11 rows. Footers
        // are not subtracted.
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    /** Data row i of the list as its adapter draws it, its headers left out. */
    protected static View row(ListView list, int i) {
        // With no view to recycle, the adapter builds a fresh row each time.
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    /** Scrolls the list to its bottom and drags up 300 px; returns how far the list followed the finger. */
    protected static float pullUp(ListView list) {
        // 10000 px reaches past the end of any list in these tests, so the drag starts at the
        // bottom.
        list.scrollListBy(10000);
        return drag(list, 400, -1);
    }

    /** Scrolls the list to its top and drags down 300 px; returns how far the list followed the finger. */
    protected static float pullDown(ListView list) {
        list.scrollListBy(-10000);
        return drag(list, 100, 1);
    }

    private static float drag(ListView list, float from, int direction) {
        // The events go to the list's parent, which gets to take the drag before the list does.
        View layout = (View) list.getParent();
        long now = SystemClock.uptimeMillis();
        // Down at 0, a move to 200, a move to 300, then up at 300: a 300 px pull in all.
        float[] offsets = {0, 200, 300, 300};
        float moved = 0;
        for (int i = 0; i < offsets.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            if (i == 3) {
                // The translation is read while the finger is still down, before the up event
                // reaches the layout.
                moved = list.getTranslationY();
            }
            // x stays at 100, and every event shares one down time, so the events form a single
            // gesture.
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, from + direction * offsets[i], 0));
        }
        return moved;
    }
}
