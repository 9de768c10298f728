/*
 * Walks the app's main flows across screens: login and registration, the ten main tabs, ordering
 * from the cart and from a goods page, circle posts and comments, teachers and courses, the match
 * page, messages, my orders and feedback. Between Before and After the test instance listens on
 * the default EventBus for any event, so tests can check which events a flow posted and in what
 * order. Shared helpers open a goods page or a post and fill the login and register forms. ordered
 * checks the end of both order flows by opening 我的订单 and reading the newest row.
 */
package com.fenvira.huigou;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvira.huigou.bean.GroupBean;
import com.fenvira.huigou.event.EventRefreshOrder;
import com.fenvira.huigou.event.LoginResultEvent;
import com.fenvira.huigou.fragment.FragmentCar;
import com.fenvira.huigou.global.Global;
import com.fenvira.huigou.ui.activity.*;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends AppTest {

    /**
     * Every event posted while a test runs, in posting order; JUnit creates a new instance per
     * test, so the list starts empty each time.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void listen() {
        // Registration in Before and removal in After keep this instance from receiving events
        // after its test. EventBus throws if the same subscriber registers twice, so the two must
        // stay paired.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void on(Object event) {
        events.add(event);
    }

    // A wrong password shows the server's message; the right one signs in, tells the app and opens the main screen.
    @Test
    public void login() throws Exception {
        ActivityLogin login = start(ActivityLogin.class);
        // Wrong password first: the screen must stay open and show the server's message. Only the
        // right password finishes it.
        signIn(login, "13800000001", "000000");
        await(() -> "账号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        signIn(login, "13800000001", "654321");
        await(login::isFinishing);
        assertEquals("李阿姨", Global.getUser().getName());
        // Index 0 is the first event since registration, so the login result must be posted before
        // any other event.
        assertTrue(events.get(0) instanceof LoginResultEvent);
        follow(ActivityMain.class);
    }

    // The ten tabs in order, each with its fragment (赛事's leagues: FootballTest).
    @Test
    public void mainTabs() throws Exception {
        ActivityMain main = start(ActivityMain.class);
        TabLayout tabs = main.findViewById(R.id.tablayout);
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // substring(8) strips an eight-character prefix from the fragment class name, so
            // FragmentHome becomes Home. The joined string fixes both the tab order and which
            // fragment sits behind each title.
            seen.append(tabs.getTabAt(i).getText()).append(page(main.viewPager, i).getClass().getSimpleName().substring(8)).append(' ');
        }
        assertEquals("首页Home 分类Type 消息Message 圈子Circle 推荐IndexTuijian 动态IndexDongtai 寻亲Push 发布Love 购物车Car 我的User ", seen.toString());
    }

    // The link opens registration; a taken phone gets the server's message, a new one can then sign in.
    @Test
    public void register() throws Exception {
        ActivityLogin login = start(ActivityLogin.class);
        click(login, R.id.text_regist);
        ActivityRegist regist = follow(ActivityRegist.class);
        fill(regist, "13800000001", "330106199001011234");
        // The first attempt uses a phone that is already registered. The second, a new number with
        // the same card, must succeed and close the screen.
        await(() -> "该手机号已注册".equals(toast()));
        fill(regist, "13900000009", "330106199001011234");
        await(regist::isFinishing);
        assertEquals("注册成功", toast());
        // The login screen opened at the start is reused, which shows the new account can sign in.
        signIn(login, "13900000009", "pw123");
        await(login::isFinishing);
        assertEquals("新用户", Global.getUser().getName());
    }

    // Cart pay -> confirm with a picked address -> the order is in 我的订单 and the ordered lines left the cart.
    @Test
    public void confirmOrderFromCart() throws Exception {
        ActivityMain main = start(ActivityMain.class);
        View car = tab(main.viewPager, 8);
        await(() -> text(car, R.id.goods_count).equals("2"));
        // awaitStarted comes before follow so the confirm screen can be picked up once the pay
        // click has started it.
        click(car.findViewById(R.id.pay_btn));
        awaitStarted();
        ActivityConfirmOrder confirm = follow(ActivityConfirmOrder.class);
        // Count and money are read as one string: 2 items for 65.60, the totals the cart showed.
        assertEquals("共2件￥65.60", text(confirm, R.id.text_num) + text(confirm, R.id.text_money));
        click(confirm, R.id.lin_address);
        ActivitySelectAddress select = follow(ActivitySelectAddress.class);
        ListView addresses = select.findViewById(R.id.listView);
        await(() -> addresses.getCount() == 2);
        click(row(addresses, 1).findViewById(R.id.text_edit));
        // Robolectric does not pass a finished activity's result to its caller by itself. The
        // address screen's result is handed to the confirm screen by hand, together with the
        // intent that started the picker.
        shadowOf(confirm).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("张敏   13900000000", text(confirm, R.id.text_address_name));
        click(confirm, R.id.btn_submit);
        ordered(confirm, "￥65.60");
        ((FragmentCar) page(main.viewPager, 8)).getData();
        // The cart is reloaded through getData just above; it must then show one line and a
        // selected count of 0, because the ordered lines have left the cart.
        ListView lines = car.findViewById(R.id.listView);
        await(() -> lines.getCount() == 1 && text(car, R.id.goods_count).equals("0"));
    }

    // Buy now on a goods page -> confirm -> a one-goods order exists.
    @Test
    public void confirmOrderFromDetail() throws Exception {
        click(goodsDetail(), R.id.btn_buy_now);
        awaitStarted();
        ActivityConfirmOrder confirm = follow(ActivityConfirmOrder.class);
        // Buy now orders a single goods at 45.00, which ordered then expects as the newest order's
        // price.
        assertEquals("共1件￥45.00", text(confirm, R.id.text_num) + text(confirm, R.id.text_money));
        click(confirm, R.id.btn_submit);
        ordered(confirm, "￥45.00");
    }

    // The goods page's cart entry opens the cart with its rows and total.
    @Test
    public void supplierCar() throws Exception {
        click(goodsDetail(), R.id.lin_goto_car);
        ActivitySupplierCar car = follow(ActivitySupplierCar.class);
        ListView list = car.findViewById(R.id.listView);
        await(() -> list.getCount() == 2);
        assertEquals("农家土鸡蛋 30枚", text(row(list, 0), R.id.text_name));
        assertEquals("65.60", text(car, R.id.goods_total_money));
    }

    // A post without comments shows the empty view; a sent comment appears after the reload.
    @Test
    public void fellowCircleInfo() throws Exception {
        ActivityFellowCircleInfo post = post();
        assertEquals("奶油打发的小窍门", text(post, R.id.text_title));
        ListView list = post.findViewById(R.id.listView);
        // Waiting for the list to be GONE means the empty comment load has finished, after which
        // the empty view must be visible.
        await(() -> list.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, post.findViewById(R.id.empty_view).getVisibility());
        type(post, R.id.text_discuss, "学到了");
        click(post, R.id.text_send);
        // The new comment shows only after the comments reload, so both count and visibility are
        // awaited; the input field must also be cleared.
        await(() -> list.getCount() == 1 && list.getVisibility() == View.VISIBLE);
        assertEquals("评论成功", toast());
        assertEquals("学到了", text(row(list, 0), R.id.text_content));
        assertEquals("", text(post, R.id.text_discuss));
    }

    // A 推荐 row opens its post showing what the row showed.
    @Test
    public void supplierCircleInfo() throws Exception {
        ListView list = tab(start(ActivityMain.class).viewPager, 4).findViewById(R.id.listView);
        await(() -> list.getCount() == 6);
        View row = row(list, 0);
        click(row);
        ActivitySupplierCircleInfo info = follow(ActivitySupplierCircleInfo.class);
        // texts joins name, title, content and time, so equal strings show the post page repeats
        // each field the row showed.
        assertEquals(texts(row), texts(info.getWindow().getDecorView()));
        // The prefix check keeps the comparison above from passing with two empty strings.
        assertTrue(texts(row).startsWith("麦香烘焙坊面包课开班零基础"));
    }

    // A teacher row opens the teacher with the courses; a course opens its study page by String id.
    @Test
    public void teacherPage() throws Exception {
        ListView teachers = start(ActivityTeacherList.class).findViewById(R.id.listView);
        await(() -> teachers.getCount() == 3);
        click(row(teachers, 0));
        ActivityTeacherPage page = follow(ActivityTeacherPage.class);
        ListView courses = page.findViewById(R.id.listView);
        await(() -> courses.getCount() == 2);
        assertEquals("陈静烘焙 | 教龄8年", text(page, R.id.text_name) + text(page, R.id.text_tag));
        assertEquals("中式面点进阶课", text(row(courses, 1), R.id.text_name));
        click(row(courses, 1));
        Intent study = nextStarted(ActivityStudyPage.class);
        // The course id travels as a String extra. getStringExtra returns null for an int extra,
        // so "33" also proves the type.
        assertEquals("33", study.getStringExtra("studyId"));
    }

    @Test
    public void matchInfo() {
        // Started directly with a url extra, the match page must load exactly that url into its
        // WebView.
        String url = "https://m.dongqiudi.com/matchDetail/52/analysis";
        ActivityMatchInfo info = start(ActivityMatchInfo.class, new Intent().putExtra("url", url));
        assertEquals(url, shadowOf((WebView) info.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // 首页's message icon switches to 消息, whose row opens the empty message list; back closes it.
    @Test
    public void messageList() throws Exception {
        ActivityMain main = start(ActivityMain.class);
        settle();
        // settle before the click lets the home tab's views be laid out so the icon can be found
        // and clicked.
        click(main, R.id.image_msg);
        settle();
        assertEquals(2, main.viewPager.getCurrentItem());
        // rel_1 opens the message list, which has no messages: only the empty view shows.
        click(main, R.id.rel_1);
        ActivityMessageList list = follow(ActivityMessageList.class);
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.listView).getVisibility());
        click(list, R.id.back);
        assertTrue(list.isFinishing());
    }

    // Each tab lists its orders (last two digits of the order numbers), newest first; 全部 shows its
    // first page again when it is rebuilt after the other tabs.
    @Test
    public void myOrder() throws Exception {
        // The order screen is opened through its ARouter path and taken as a controller so it can
        // be recreated below.
        ARouter.getInstance().build("/user/order").navigation();
        ActivityController<ActivityMyOrder> controller = followController(ActivityMyOrder.class);
        ActivityMyOrder screen = controller.get();
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            ListView list = tab(screen.findViewById(R.id.viewpager), i).findViewById(R.id.listView);
            await(() -> list.getCount() > 0);
            seen.append(tabs.getTabAt(i).getText());
            for (int r = 0; r < list.getCount(); r++) {
                // substring(14) drops the four-character "订单号:" and the first ten digits of the
                // twelve-digit number, leaving the last two; 订单号:202404260008 gives 08.
                seen.append(text(row(list, r), R.id.text_order_num).substring(14));
            }
        }
        // Each tab title is followed by its rows' suffixes, newest first. 全部 shows ten of the
        // twelve orders, and the last two wait for load more.
        assertEquals("全部12111009080706050403待付款12111009待收货08070605已完成04030201", seen.toString());
        ListView all = tab(screen.findViewById(R.id.viewpager), 0).findViewById(R.id.listView);
        await(() -> all.getCount() > 0);
        // Coming back to 全部 after the other tabs must still show its first page of ten and no
        // more.
        assertEquals(10, all.getCount());
        // Rebuilt by the system (a rotation, say), a tab keeps its own orders.
        ActivityMyOrder again = controller.recreate().get();
        // Tab 2 is fetched as restored by the system. Its first row must be its own newest order,
        // 08, not the first row of 全部.
        ListView shouhuo = restored(again.getSupportFragmentManager(), again.findViewById(R.id.viewpager), 2).getView().findViewById(R.id.listView);
        await(() -> shouhuo.getCount() > 0);
        assertEquals("订单号:202404260008", text(row(shouhuo, 0), R.id.text_order_num));
    }

    @Test
    public void feedBack() throws Exception {
        ARouter.getInstance().build("/user/feed").navigation();
        ActivityFeedBack feed = follow(ActivityFeedBack.class);
        type(feed, R.id.text_content, "希望多上些海鲜");
        click(feed, R.id.btn_submit);
        // The screen closes only once the feedback is accepted, and the thank-you toast follows.
        await(feed::isFinishing);
        assertEquals("反馈成功，感谢您的意见", toast());
    }

    // Register, comment and feedback refuse empty text before any request (a request would answer otherwise).
    @Test
    public void emptyFieldsRefused() throws Exception {
        // An empty card on register, an empty comment and empty feedback must each be refused with
        // a toast and no request; the feedback screen must stay open.
        fill(start(ActivityRegist.class), "13800000000", "");
        settle();
        assertEquals("请填写完整的注册信息", toast());
        ActivityFellowCircleInfo post = post();
        click(post, R.id.text_send);
        settle();
        assertEquals("请输入评论内容", toast());
        ActivityFeedBack feed = start(ActivityFeedBack.class);
        click(feed, R.id.btn_submit);
        settle();
        assertEquals("请输入反馈内容", toast());
        assertFalse(feed.isFinishing());
    }

    /**
     * Ends both order flows. It waits for the confirm screen to close and checks the success toast
     * and that the last posted event is EventRefreshOrder. Then it opens 我的订单 and expects 全部's
     * newest row to carry the order's amount.
     */
    private void ordered(ActivityConfirmOrder confirm, String money) throws Exception {
        await(confirm::isFinishing);
        assertEquals("下单成功", toast());
        assertTrue(events.get(events.size() - 1) instanceof EventRefreshOrder);
        ARouter.getInstance().build("/user/order").navigation();
        ListView list = tab(follow(ActivityMyOrder.class).findViewById(R.id.viewpager), 0).findViewById(R.id.listView);
        await(() -> list.getCount() > 0);
        assertEquals(money, text(row(list, 0), R.id.text_price));
    }

    /**
     * Opens goods 3 and waits until its name shows, so the buttons act on loaded data.
     */
    private static ActivityGoodsDetail goodsDetail() throws Exception {
        ActivityGoodsDetail detail = start(ActivityGoodsDetail.class, new Intent().putExtra("goodsId", 3));
        await(() -> text(detail, R.id.text_product_name).length() > 0);
        return detail;
    }

    /**
     * Opens group 1's posts from a bean built here and returns the page of the first post; group 1
     * must list three posts.
     */
    private static ActivityFellowCircleInfo post() throws Exception {
        GroupBean group = new GroupBean();
        group.setId(1);
        ListView posts = start(ActivityFellowInfo.class, new Intent().putExtra("groupBean", group)).findViewById(R.id.listView);
        await(() -> posts.getCount() == 3);
        click(row(posts, 0));
        return follow(ActivityFellowCircleInfo.class);
    }

    /**
     * Fills and submits the login form without waiting; callers wait for a toast or for the screen
     * to finish.
     */
    private static void signIn(ActivityLogin login, String phone, String password) {
        type(login, R.id.text_phone, phone);
        type(login, R.id.text_password, password);
        click(login, R.id.btn_login);
    }

    /**
     * Every registration uses password pw123 and name 新用户; register later signs in with that
     * password and checks that name.
     */
    private static void fill(ActivityRegist regist, String phone, String card) {
        type(regist, R.id.text_account, phone);
        type(regist, R.id.text_password, "pw123");
        type(regist, R.id.text_name, "新用户");
        type(regist, R.id.text_card, card);
        click(regist, R.id.btn_regist);
    }

    /**
     * Joins four fields in a fixed order, so a row and a whole page can be compared as one string.
     */
    private static String texts(View view) {
        return text(view, R.id.text_name) + text(view, R.id.text_title) + text(view, R.id.text_content) + text(view, R.id.text_time);
    }
}
