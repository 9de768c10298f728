/*
 * Tests for course search, course pages, the teacher list and the score list, each starting a real
 * activity and acting on its views through the AppTest helpers. Lists and pages fill in after the
 * server answers, so every check on loaded data first waits with await. follow picks up the
 * activity that the last action started, and nextStarted takes a started intent without opening
 * its screen.
 */
package com.fenvira.huigou;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.fenvira.huigou.bean.CreateOrder;
import com.fenvira.huigou.ui.activity.ActivityConfirmOrder;
import com.fenvira.huigou.ui.activity.ActivityMain;
import com.fenvira.huigou.ui.activity.ActivityScoreInfo;
import com.fenvira.huigou.ui.activity.ActivitySearch;
import com.fenvira.huigou.ui.activity.ActivityStudyList;
import com.fenvira.huigou.ui.activity.ActivityStudyPage;
import com.fenvira.huigou.ui.activity.ActivityTeacherList;
import com.fenvira.huigou.ui.activity.ActivityTeacherPage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StudyTest extends AppTest {

    /** Search refuses an empty keyword; a keyword lists the matching courses; a row opens its page. */
    @Test
    public void searchListsMatchesAndRowOpensStudyPage() throws Exception {
        ActivitySearch search = start(ActivitySearch.class);
        click(search, R.id.btn_search);
        // An empty keyword is stopped with a toast before anything is started.
        assertEquals("请输入要搜索的关键字", toast());
        // getNextStartedActivity returns null when nothing was started, which proves the empty
        // search opened no list.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        type(search, R.id.text_search, "课");
        click(search, R.id.btn_search);
        ListView list = follow(ActivityStudyList.class).findViewById(R.id.listView);
        // Rows arrive from the server, so wait for the four courses that match the keyword 课
        // rather than checking at once.
        await(() -> rows(list) == 4);
        View first = row(list, 0);
        assertEquals("零基础面包烘焙课", text(first, R.id.text_name));
        // The click goes to the container view inside the row, not to the row itself.
        click(first.findViewById(R.id.container));
        ActivityStudyPage page = follow(ActivityStudyPage.class);
        await(() -> text(page, R.id.text_name).equals("零基础面包烘焙课"));
    }

    /** A course page dials its teacher, opens the teacher's page with their courses, buys now, collects. */
    @Test
    public void studyPageDialsOpensTeacherAndBuysNow() throws Exception {
        // The course id travels as the string "30", while the order built from this page below
        // holds it as the number 30.
        ActivityStudyPage page = start(ActivityStudyPage.class, new Intent().putExtra("studyId", "30"));
        await(() -> text(page, R.id.text_name).equals("零基础面包烘焙课"));
        click(page, R.id.lin_kefu);
        // Only the dial intent is checked, with the teacher's number; no call screen is opened.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000001", dial.getDataString());
        // The teacher page gets the teacher from this course and loads that teacher's two courses
        // itself.
        click(page, R.id.lin_teacher);
        ActivityTeacherPage teacher = follow(ActivityTeacherPage.class);
        assertEquals("陈静", text(teacher, R.id.text_name));
        ListView courses = teacher.findViewById(R.id.listView);
        await(() -> rows(courses) == 2);
        // The page is still alive behind the teacher page, so its buy button can be clicked. The
        // order is started asynchronously, and awaitStarted waits for it before the intent is
        // read.
        click(page, R.id.btn_buy_now);
        awaitStarted();
        Intent order = nextStarted(ActivityConfirmOrder.class);
        // from=detail marks an order made from a single page rather than from the cart.
        assertEquals("detail", order.getStringExtra("from"));
        assertEquals(30, ((CreateOrder) order.getSerializableExtra("data")).getGoods().get(0).getId());
        click(page, R.id.btn_collect);
        // A fresh page for the same course must show the box checked. That proves the server
        // stored the collection, not only the local checkbox state.
        await(() -> "操作成功".equals(toast()));
        ActivityStudyPage again = start(ActivityStudyPage.class, new Intent().putExtra("studyId", "30"));
        await(() -> text(again, R.id.text_name).equals("零基础面包烘焙课"));
        assertTrue(((CheckBox) again.findViewById(R.id.btn_collect)).isChecked());
    }

    /** Home's teacher link lists the teachers; a row opens that teacher's page. */
    @Test
    public void homeTeacherLinkListsTeachersAndRowOpensPage() throws Exception {
        ActivityMain main = start(ActivityMain.class);
        // settle lets the home tab finish loading before its teacher link is used.
        settle();
        click(main, R.id.text_teacher_all);
        ListView list = follow(ActivityTeacherList.class).findViewById(R.id.listView);
        await(() -> rows(list) == 3);
        View second = row(list, 1);
        // The tag joins the speciality and years of teaching with " | ".
        assertEquals("面食 | 教龄15年", text(second, R.id.text_tag));
        click(second.findViewById(R.id.container));
        assertEquals("刘建国", text(follow(ActivityTeacherPage.class), R.id.text_name));
    }

    /** 我的 -> 积分 lists the user's score rows from the server. */
    @Test
    public void userTabScoreListsScoreRows() throws Exception {
        ActivityMain main = start(ActivityMain.class);
        // Index 9 selects the 我的 page, as in UserDetailTest.
        tab(main.viewPager, 9);
        click(main, R.id.text_score_count);
        ListView list = follow(ActivityScoreInfo.class).findViewById(R.id.listView);
        await(() -> rows(list) == 3);
        // Row 2 is the third entry, a deduction shown with its minus sign beside its source and
        // time.
        assertEquals("-20", text(row(list, 2), R.id.text_score));
        assertEquals("积分兑换", text(row(list, 2), R.id.text_source));
        assertEquals("2024-05-06 12:05", text(row(list, 2), R.id.text_time));
    }
}
