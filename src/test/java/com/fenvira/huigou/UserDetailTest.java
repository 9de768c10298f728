/*
 * Tests for the 我的 page and the goods detail page, opened inside the main activity or started
 * directly. The 我的 test clicks each entry and takes the intent it started from Robolectric's queue
 * without opening the target screen. The goods test uses the cart count shown on the detail page
 * as its signal that a load has finished, and empties it whenever it must wait for a reload.
 */
package com.fenvira.huigou;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvira.huigou.bean.CreateOrder;
import com.fenvira.huigou.ui.activity.ActivityConfirmOrder;
import com.fenvira.huigou.ui.activity.ActivityFeedBack;
import com.fenvira.huigou.ui.activity.ActivityGetFee;
import com.fenvira.huigou.ui.activity.ActivityGoodsDetail;
import com.fenvira.huigou.ui.activity.ActivityMain;
import com.fenvira.huigou.ui.activity.ActivityMyOrder;
import com.fenvira.huigou.ui.activity.ActivityScoreInfo;
import com.fenvira.huigou.ui.activity.ActivitySelectAddress;
import com.fenvira.huigou.ui.activity.ActivitySupplierCar;
import com.fenvira.huigou.ui.activity.ActivitySystemSet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UserDetailTest extends AppTest {

    /** 我的: name and phone; each routed entry opens its screen; the service entry dials. */
    @Test
    public void user() throws Exception {
        // tab returns the page view for that index, so the entries below are looked up inside the
        // 我的 page.
        View user = tab(start(ActivityMain.class).viewPager, 9);
        assertEquals("演示用户", text(user, R.id.text_name));
        assertEquals("13800000000", text(user, R.id.text_phone));
        // Pairs of a view id and the activity its click must start. Several order entries all lead
        // to the same order list.
        Object[][] entries = {{R.id.text_fee_count, ActivityGetFee.class}, {R.id.lin_fee, ActivityGetFee.class},
                {R.id.text_score_count, ActivityScoreInfo.class}, {R.id.text_my_feed, ActivityFeedBack.class},
                {R.id.text_my_address, ActivitySelectAddress.class}, {R.id.text_my_set, ActivitySystemSet.class},
                {R.id.text_my_pay, ActivityMyOrder.class}, {R.id.text_my_shouhuo, ActivityMyOrder.class},
                {R.id.text_my_pingjia, ActivityMyOrder.class}, {R.id.text_my_shouhou, ActivityMyOrder.class}};
        for (Object[] entry : entries) {
            click(user.findViewById((Integer) entry[0]));
            // Each pass takes its intent off the queue, so the next entry is checked only against
            // its own start.
            nextStarted((Class<?>) entry[1]);
        }
        click(user.findViewById(R.id.text_my_kefu));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The service line is a fixed number, unlike the teacher's number dialled from a course
        // page.
        assertEquals("tel:12345678901", dial.getDataString());
    }

    /** Goods detail from a home row: loads, favourite toggles on the server and reloads its pictures once, a goods without pictures, cart count, buy now, cart entry. */
    @Test
    public void goodsDetail() throws Exception {
        View home = tab(start(ActivityMain.class).viewPager, 0);
        RecyclerView row = home.findViewById(R.id.recyclerView);
        // Home rows come from the server, so wait until at least one row is attached before
        // clicking it.
        await(() -> row.getChildCount() > 0);
        click(row.getChildAt(0).findViewById(R.id.container));
        ActivityGoodsDetail detail = follow(ActivityGoodsDetail.class);
        // The cart count is written when loading ends, so reading 3 means the goods data is shown.
        await(() -> text(detail, R.id.text_count).equals("3"));
        assertEquals("智利车厘子 2斤", text(detail, R.id.text_product_name));
        assertEquals("￥88.00", text(detail, R.id.text_money_new));
        CheckBox love = detail.findViewById(R.id.btn_collect);
        assertTrue(love.isChecked());
        ((TextView) detail.findViewById(R.id.text_count)).setText("");
        click(love);
        await(() -> "操作成功".equals(toast()) && text(detail, R.id.text_count).equals("3"));
        // Two pictures after the reload means they were replaced, not added a second time.
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.lin_image)).getChildCount());
        // This goods id is an int extra, whereas course pages take a string id.
        ActivityGoodsDetail plain = start(ActivityGoodsDetail.class, new Intent().putExtra("goodsId", 2));
        await(() -> text(plain, R.id.text_count).equals("3")); // a goods without pictures still loads the page
        assertEquals(0, ((LinearLayout) plain.findViewById(R.id.lin_image)).getChildCount());
        ActivityGoodsDetail again = start(ActivityGoodsDetail.class, new Intent().putExtra("goodsId", 75));
        await(() -> text(again, R.id.text_count).equals("3"));
        assertFalse(((CheckBox) again.findViewById(R.id.btn_collect)).isChecked());
        click(again, R.id.btn_add_car);
        // Adding to the cart raises the shown count from 3 to 4 once the server confirms it.
        await(() -> text(again, R.id.text_count).equals("4"));
        click(again, R.id.btn_buy_now);
        awaitStarted();
        Intent buy = nextStarted(ActivityConfirmOrder.class);
        assertEquals("detail", buy.getStringExtra("from"));
        // The order carries the plain amount, while the page shows it with the ￥ sign.
        assertEquals("88.00", ((CreateOrder) buy.getSerializableExtra("data")).getMoney());
        click(again, R.id.lin_goto_car);
        Intent car = nextStarted(ActivitySupplierCar.class);
        // The default of 0 would show up if the supplier id were missing from the intent.
        assertEquals(1, car.getIntExtra("supplierId", 0));
    }
}
