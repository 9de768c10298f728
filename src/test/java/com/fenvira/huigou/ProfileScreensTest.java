/*
 * Covers screens reached from the user side: picking an address, settings with logout, the 寻亲
 * form's checks and pickers, the 发布 tab's state pages, the API wrapper's unwrapping, and fragment
 * view reuse. Each test starts its own activity and drives it through clicks, dialogs and result
 * intents, checking toasts and visible text. One test rebuilds an activity through its controller
 * and then looks up the fragments from the fragment managers, so its assertions after the recreate
 * read views the system restored, not the ones found before.
 */
package com.fenvira.huigou;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.fenvira.huigou.api.ApiEngine;
import com.fenvira.huigou.api.ApiService;
import com.fenvira.huigou.bean.AddressBean;
import com.fenvira.huigou.bean.ScoreBean;
import com.fenvira.huigou.ui.activity.ActivityLogin;
import com.fenvira.huigou.ui.activity.ActivityMain;
import com.fenvira.huigou.ui.activity.ActivitySelectAddress;
import com.fenvira.huigou.ui.activity.ActivitySystemSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class ProfileScreensTest extends AppTest {

    /** Picking an address hands it back as the result extra "item". */
    @Test
    public void selectAddressReturnsPickedItem() throws Exception {
        ActivitySelectAddress select = start(ActivitySelectAddress.class);
        ListView list = select.findViewById(R.id.listView);
        // The adapter count is awaited because the address rows arrive after the screen starts.
        await(() -> list.getAdapter().getCount() == 2);
        // The text_edit view of row 1 picks that address; the screen must set RESULT_OK and put
        // the bean under "item", and the name 张敏 identifies row 1.
        click(row(list, 1).findViewById(R.id.text_edit));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("张敏", ((AddressBean) shadowOf(select).getResultIntent().getSerializableExtra("item")).getName());
    }

    /** Settings: version toast; logout asks first, cancel stays, confirm opens login. */
    @Test
    public void systemSetVersionAndLogout() throws Exception {
        ActivitySystemSet set = start(ActivitySystemSet.class);
        click(set, R.id.rel_banben);
        assertEquals("当前版本为最新版本，无需更新", toast());
        click(set, R.id.text_logout);
        // The dialog is fetched only after the click that creates it. Cancel must close it without
        // starting anything, which an empty next-started queue shows.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(set, R.id.text_logout);
        // Confirm on a second dialog is the only path that opens login.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        follow(ActivityLogin.class);
    }

    /** 寻亲 checks the place before the reason; the city and date pickers fill their fields. */
    @Test
    public void pushChecksInOrderAndPickersFill() throws Exception {
        View push = tab(start(ActivityMain.class).viewPager, 6);
        EditText reason = push.findViewById(R.id.text_reason);
        // The reason is filled first so that the place check is the one that fails, which shows
        // the place is checked before the reason.
        reason.setText("走失");
        click(push.findViewById(R.id.btn_ok));
        assertEquals("请选择失踪城市", toast());
        click(push.findViewById(R.id.rel_place));
        // The place picker is three list dialogs, each shown after the previous pick; item 0 is
        // picked in each, with a settle between so the next dialog exists.
        for (int i = 0; i < 3; i++) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            settle();
        }
        assertEquals("北京市北京市东城区", text(push, R.id.text_place));
        // With the place now set, clearing the reason makes the reason check the one that fires.
        reason.setText("");
        click(push.findViewById(R.id.btn_ok));
        assertEquals("请填写失踪原因", toast());
        click(push.findViewById(R.id.rel_lose_time));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 2 appears as 03 in the field.
        date.updateDate(2024, 2, 5);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2024-03-05", text(push, R.id.text_lose_time));
    }

    /** 发布: each state's tab lists the user's goods in it, by name; a state with none shows the empty view; a recreate keeps each tab's state. */
    @Test
    public void loveTabListsEachStateOrEmptyView() throws Exception {
        // Built through a controller rather than start so the same activity can be recreated at
        // the end.
        ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class).setup();
        ViewPager pager = tab(main.get().viewPager, 7).findViewById(R.id.viewpager);
        for (int i = 0; i < 4; i++) {
            View page = tab(pager, i);
            ListView list = page.findViewById(R.id.listView);
            View empty = page.findViewById(R.id.empty_view);
            // The first three state tabs each hold one item and the fourth holds none: i 0 to 2
            // give 1, i 3 gives 0.
            int count = i < 3 ? 1 : 0;
            // Both the adapter count and the empty view's visibility are awaited, since the empty
            // view is switched after the data arrives. The list itself must then show the opposite
            // visibility.
            await(() -> list.getAdapter().getCount() == count
                    && empty.getVisibility() == (count == 0 ? View.VISIBLE : View.GONE));
            assertEquals(count == 0 ? View.GONE : View.VISIBLE, list.getVisibility());
            if (i == 0) {
                assertEquals("自家散养土鸡蛋 50枚", text(row(list, 0), R.id.text_name));
            }
        }
        // After the recreate the old views are gone. Tab 7 is fetched as restored from the
        // activity's manager, then its first inner page from that fragment's child manager.
        ActivityMain again = main.recreate().get();
        Fragment love = restored(again.getSupportFragmentManager(), again.viewPager, 7);
        ListView first = restored(love.getChildFragmentManager(), love.getView().findViewById(R.id.viewpager), 0).getView().findViewById(R.id.listView);
        await(() -> first.getAdapter().getCount() == 1);
        assertEquals("自家散养土鸡蛋 50枚", text(row(first, 0), R.id.text_name));
    }

    /** ApiEngine hands over the data on status 1 and errors with the server's message otherwise. */
    @Test
    public void apiEngineUnwrapsDataOrServerMessage() throws Exception {
        ApiService api = ApiEngine.getInstance().getApiService();
        // A two-slot array lets the lambdas, which cannot assign local variables, record what the
        // asynchronous callbacks deliver.
        Object[] got = new Object[2];
        // The score call succeeds, so onNext gets the unwrapped list. The study call for "999"
        // fails, and the error's message must be the server's text.
        ApiEngine.getInstance().getApiObservable(api.getUserScoreInfo(1)).subscribe(data -> got[0] = data);
        ApiEngine.getInstance().getApiObservable(api.getStudyInfo("999", 1))
                .subscribe(data -> got[1] = data, error -> got[1] = ((Throwable) error).getMessage());
        await(() -> got[0] != null && got[1] != null);
        assertEquals("+10", ((List<ScoreBean>) got[0]).get(0).getScore());
        assertEquals("课程不存在", got[1]);
    }

    /** 动态 shows ten cells; BaseFragment hands back the same view on return without loading again. */
    @Test
    public void baseFragmentReusesViewWithoutReloading() throws Exception {
        ActivityMain main = start(ActivityMain.class);
        View view = tab(main.viewPager, 5);
        Fragment dongtai = page(main.viewPager, 5);
        GridView grid = view.findViewById(R.id.gridView);
        assertEquals(10, grid.getAdapter().getCount());
        tab(main.viewPager, 0);
        // Away from tab 5 the fragment has no view. assertSame below shows the returned view is
        // the earlier instance, and the unchanged count of 10 shows no reload added cells.
        assertNull(dongtai.getView());
        tab(main.viewPager, 5);
        assertSame(view, dongtai.getView());
        assertEquals(10, grid.getAdapter().getCount());
    }
}
