/*
 * Exercises the first two tabs of the main screen. On the home tab it covers the three recycler
 * lists, category grid, banner images, countdown, message shortcut, scanner permission flow and
 * coupon screen; on the category tab, its two-level lists. Most checks click a view and then
 * inspect the started intent through opened, which compares one extra with an expected value. The
 * main activity is held in a field so the home test can read its pager position and requested
 * permissions after the clicks.
 */
package com.fenvira.huigou;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvira.huigou.ui.activity.ActivityGetFee;
import com.fenvira.huigou.ui.activity.ActivityGoodsDetail;
import com.fenvira.huigou.ui.activity.ActivityMain;
import com.fenvira.huigou.ui.activity.ActivityStudyList;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /**
     * Set at the start of each test; JUnit builds a new instance per test, so nothing carries over
     * between the two tests.
     */
    private ActivityMain main;

    /**
     * Takes the i-th laid-out child of any ViewGroup, a grid or a list, and returns its container
     * view, which is the part of a cell the tests click.
     */
    private static View cell(View root, int listId, int i) {
        return ((ViewGroup) root.findViewById(listId)).getChildAt(i).findViewById(R.id.container);
    }

    /**
     * Counts adapter items, not laid-out children, so it measures what has loaded even when fewer
     * rows are on screen.
     */
    private static int rows(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * Checks one extra of the intent that nextStarted returns for the given screen; numbers and
     * strings are compared with equals, so 75 must arrive as an Integer.
     */
    private static void opened(Class<?> screen, String key, Object value) {
        assertEquals(value, nextStarted(screen).getExtras().get(key));
    }

    /** 首页: rows from the server, category cell, banners, countdown, message tab, scanner, coupons. */
    @Test
    public void home() throws Exception {
        main = start(ActivityMain.class);
        View home = tab(main.viewPager, 0);
        // All three lists must be filled before any row is read; settle then lets the recycler lay
        // out its children, since getChildAt only sees laid-out views.
        await(() -> rows(home, R.id.recyclerView) == 4 && rows(home, R.id.recyclerView_remai) == 5 && rows(home, R.id.recyclerView_cai) == 6);
        settle();
        assertEquals("智利车厘子 2斤", text(((RecyclerView) home.findViewById(R.id.recyclerView)).getChildAt(0), R.id.text_name));
        click(cell(home, R.id.gridView_type, 2));
        opened(ActivityStudyList.class, "keyword", "海鲜水产");
        click(home.findViewById(R.id.image_a));
        opened(ActivityGoodsDetail.class, "goodsId", 75);
        click(home.findViewById(R.id.image_c));
        opened(ActivityGoodsDetail.class, "goodsId", 76);
        assertEquals("23:55:40", text(home, R.id.RushBuyCountDownTimerView));
        click(home.findViewById(R.id.image_msg));
        // The message icon starts no new screen; it moves the pager to index 2, the 消息 tab.
        assertEquals(2, main.viewPager.getCurrentItem());
        click(home.findViewById(R.id.image_scan));
        // Without the camera permission, the scan click requests exactly that one permission and
        // shows a toast instead of opening the scanner. After the grant, the same click starts the
        // capture screen.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertEquals("请开启拍照权限后再行扫码", toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(home.findViewById(R.id.image_scan));
        nextStarted(CaptureActivity.class);
        click(home.findViewById(R.id.image_ad_fee));
        ActivityGetFee fee = follow(ActivityGetFee.class);
        // Resetting toasts makes the count cover only the four coupon clicks: one toast per click,
        // with the last one being the sold-out message.
        ShadowToast.reset();
        for (int id : new int[]{R.id.fee_a, R.id.fee_b, R.id.fee_c, R.id.fee_d}) click(fee, id);
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("优惠券已抢光，客官明天早点来抢噢", toast());
    }

    /** 分类: a category refills the grid and takes the highlight; a subcategory opens its goods. */
    @Test
    public void type() throws Exception {
        main = start(ActivityMain.class);
        settle();
        View type = page(main.viewPager, 1).getView();
        // Clicking the second category refills the right-hand grid with six subcategories and
        // moves the highlight colour from row 0 to row 1.
        click(cell(type, R.id.listView, 1));
        settle();
        ViewGroup grid = type.findViewById(R.id.gridView);
        assertEquals(6, grid.getChildCount());
        // Colours are read from resources, so the check follows the theme instead of fixed
        // numbers.
        int primary = main.getColor(R.color.colorPrimary), common = main.getColor(R.color.colorCommon);
        ViewGroup left = type.findViewById(R.id.listView);
        assertEquals(common, ((TextView) left.getChildAt(0).findViewById(R.id.text_name)).getCurrentTextColor());
        assertEquals(primary, ((TextView) left.getChildAt(1).findViewById(R.id.text_name)).getCurrentTextColor());
        click(cell(type, R.id.gridView, 0));
        opened(ActivityStudyList.class, "keyword", "羊肉");
    }
}
