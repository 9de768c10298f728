package com.fenvira.huigou;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.fenvira.huigou.fragment.FragmentCar;
import com.fenvira.huigou.fragment.FragmentOrder;
import com.fenvira.huigou.fragment.FragmentUser;
import com.fenvira.huigou.ui.activity.ActivityMain;
import com.fenvira.huigou.ui.activity.ActivityMyOrder;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CartOrderTest extends AppTest {

    private static View fragment(FragmentActivity screen, Class<? extends Fragment> type) throws Exception {
        settle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type);
    }

    private static View row(View root, int i) {
        return ((ListView) root.findViewById(R.id.listView)).getChildAt(i);
    }

    private static void clickAndWait(View root, int i, int id, String count, String money) throws Exception {
        click(row(root, i).findViewById(id));
        await(() -> text(root, R.id.goods_count).equals(count) && text(root, R.id.goods_total_money).equals(money));
        settle();
    }

    /** 购物车: rows from the server; select, + and - change the server's cart and the totals; empty pay refused. */
    @Test
    public void cart() throws Exception {
        ActivityMain main = start(ActivityMain.class);
        main.viewPager.setCurrentItem(8);
        View car = fragment(main, FragmentCar.class);
        await(() -> text(car, R.id.goods_count).equals("2"));
        assertEquals("65.60", text(car, R.id.goods_total_money));
        assertEquals(2, ((ListView) car.findViewById(R.id.listView)).getCount());
        assertEquals("赣南脐橙 5斤", text(row(car, 1), R.id.text_name));
        clickAndWait(car, 0, R.id.goods_add_btn, "3", "98.40");
        clickAndWait(car, 1, R.id.checkbox, "4", "128.30");
        clickAndWait(car, 1, R.id.goods_cut_btn, "3", "98.40");
        assertEquals(1, ((ListView) car.findViewById(R.id.listView)).getCount());
        clickAndWait(car, 0, R.id.checkbox, "0", ".00");
        click(car.findViewById(R.id.pay_btn));
        assertEquals("您还没有选择要结算的商品哦", toast());
    }

    /** Orders: a full page advances the page, load more appends, ensure changes the server and reloads. */
    @Test
    public void orders() throws Exception {
        ActivityMain main = start(ActivityMain.class);
        main.viewPager.setCurrentItem(9);
        click(fragment(main, FragmentUser.class).findViewById(R.id.text_my_pay));
        View all = fragment(follow(ActivityMyOrder.class), FragmentOrder.class);
        ListView list = all.findViewById(R.id.listView);
        await(() -> list.getCount() == 10);
        at(list, 9);
        pullUp(all.findViewById(R.id.smartRefreshLayout));
        await(() -> list.getCount() == 12);
        assertEquals("订单号:202404010001", text(at(list, 11), R.id.text_order_num));
        assertEquals("订单号:202404260008", text(at(list, 4), R.id.text_order_num));
        click(at(list, 4).findViewById(R.id.text_ensure));
        await(() -> list.getCount() == 10);
        assertEquals("确认收货操作成功，恭喜订单完成啦", toast());
        assertEquals(View.GONE, at(list, 4).findViewById(R.id.text_ensure).getVisibility());
        assertEquals(View.VISIBLE, at(list, 5).findViewById(R.id.text_ensure).getVisibility());
    }

    private static View at(ListView list, int i) throws Exception {
        list.setSelection(i);
        settle();
        return list.getChildAt(i - list.getFirstVisiblePosition());
    }

    private static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() - 10;
        for (int i = 0; i <= 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, y - i * 100, 0));
        }
    }
}
