package com.fenvira.huigou;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fenvira.huigou.global.Global;
import com.fenvira.huigou.ui.activity.ActivityMain;
import com.fenvira.huigou.ui.activity.ActivityMyOrder;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class CartOrderTest extends AppTest {

    /**
     * Returns the i-th laid-out child, not adapter position i, so it works only while that row is
     * on screen.
     */
    private static View row(View root, int i) {
        return ((ListView) root.findViewById(R.id.listView)).getChildAt(i);
    }

    /**
     * Waits for both the item count and the total, so the next step starts from the cart as the
     * server returned it.
     */
    private static void clickAndWait(View root, int i, int id, String count, String money) throws Exception {
        click(row(root, i).findViewById(id));
        await(() -> text(root, R.id.goods_count).equals(count) && text(root, R.id.goods_total_money).equals(money));
        settle();
    }

    /** 购物车: rows from the server; a failed reload can be pulled again; select, + and - change the server's cart and the totals; empty pay refused. */
    @Test
    public void cart() throws Exception {
        View car = tab(start(ActivityMain.class).viewPager, 8);
        await(() -> text(car, R.id.goods_count).equals("2"));
        assertEquals("65.60", text(car, R.id.goods_total_money));
        ListView list = car.findViewById(R.id.listView);
        assertEquals(2, list.getCount());
        Global.getUser().setId(99); // the server knows no such user, so this reload fails
        pullDown(list);
        Global.getUser().setId(1);
        // Retried until a pull is taken again, so a failed reload must not leave the list unable
        // to refresh.
        await(() -> pullDown(list) != 0);
        settle();
        assertEquals("赣南脐橙 5斤", text(row(car, 1), R.id.text_name));
        // Row 0 holds 2 selected units: one more takes 65.60 to 98.40, which is 3 × 32.80.
        clickAndWait(car, 0, R.id.goods_add_btn, "3", "98.40");
        // Selecting row 1 adds one unit at 29.90 (128.30 − 98.40).
        clickAndWait(car, 1, R.id.checkbox, "4", "128.30");
        // Row 1 holds a single unit, so cutting it removes the line and the list drops to one row.
        clickAndWait(car, 1, R.id.goods_cut_btn, "3", "98.40");
        assertEquals(1, ((ListView) car.findViewById(R.id.listView)).getCount());
        // With nothing selected, count and total fall to 0 and 0.00, so paying must be refused.
        clickAndWait(car, 0, R.id.checkbox, "0", "0.00");
        click(car.findViewById(R.id.pay_btn));
        assertEquals("您还没有选择要结算的商品哦", toast());
    }

    /** A cart line without a selection flag counts and shows as not selected, also in a row view that showed a selected line. */
    @Test
    public void cartLineWithoutSelectionFlag() throws Exception {
        Global.getUser().setId(2);
        View car = tab(start(ActivityMain.class).viewPager, 8);
        await(() -> text(car, R.id.goods_total_money).equals("73.80"));
        assertEquals("2", text(car, R.id.goods_count));
        ListAdapter lines = ((ListView) car.findViewById(R.id.listView)).getAdapter();
        View selected = lines.getView(1, null, null);
        assertFalse(((CheckBox) lines.getView(0, selected, null).findViewById(R.id.checkbox)).isChecked());
    }

    /** Orders: a full page advances the page, load more appends, ensure changes the server and reloads, after which more loads again. */
    @Test
    public void orders() throws Exception {
        click(tab(start(ActivityMain.class).viewPager, 9).findViewById(R.id.text_my_pay));
        View all = tab(follow(ActivityMyOrder.class).findViewById(R.id.viewpager), 0);
        ListView list = all.findViewById(R.id.listView);
        // A full page is ten orders.
        await(() -> list.getCount() == 10);
        // Scrolls to the last row before the pull up.
        at(list, 9);
        pullUp(list);
        await(() -> list.getCount() == 12);
        assertEquals("订单号:202404010001", text(at(list, 11), R.id.text_order_num));
        assertEquals("订单号:202404260008", text(at(list, 4), R.id.text_order_num));
        click(at(list, 4).findViewById(R.id.text_ensure));
        // After ensure the list reloads from page one, so the count falls back to ten.
        await(() -> list.getCount() == 10);
        assertEquals("确认收货操作成功，恭喜订单完成啦", toast());
        assertEquals(View.GONE, at(list, 4).findViewById(R.id.text_ensure).getVisibility());
        assertEquals(View.VISIBLE, at(list, 5).findViewById(R.id.text_ensure).getVisibility());
        at(list, 9);
        pullUp(list);
        await(() -> list.getCount() == 12);
    }

    /**
     * setSelection lays out row i, and the child index is offset by the first visible position.
     */
    private static View at(ListView list, int i) throws Exception {
        list.setSelection(i);
        settle();
        return list.getChildAt(i - list.getFirstVisiblePosition());
    }
}
