package com.fenvira.huigou;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.fenvira.huigou.stub.FootballServers;
import com.fenvira.huigou.ui.activity.ActivityMain;
import com.fenvira.huigou.ui.activity.ActivityMatchInfo;
import com.fenvira.huigou.ui.activity.ActivityRank;

import org.jsoup.Jsoup;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class FootballTest extends AppTest {

    private ActivityController<ActivityRank> screen;
    private ViewPager pager;

    @Before
    public void openRank() throws Exception {
        FootballServers.start();
        pager = rank(0);
    }

    /** 赛事 lists the leagues; the one picked (0 = league 1) opens its matches and tables. */
    private ViewPager rank(int league) {
        click(start(ActivityMain.class), R.id.text_rank);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, league, league);
        // The controller is kept so tests can recreate or destroy the screen.
        screen = followController(ActivityRank.class);
        return screen.get().findViewById(R.id.viewpager);
    }

    /** A league other than 1 shows its own standings and matches, also once the system has rebuilt the screen. */
    @Test
    public void pickedLeagueShowsItsStandingsAndMatches() throws Exception {
        pager = rank(1);
        // Five rows: the header row and four teams.
        assertEquals("球队:积分|紫荆:24|黑鹰:16|银河:14|白鹭:9", table(tab(1, 5), R.id.text_name, R.id.text_jifen));
        assertEquals("白鹭:黑鹰|紫荆:银河|白鹭:紫荆|黑鹰:银河", table(tab(0, 4), R.id.text_a_name, R.id.text_b_name));
        // Shown before the recreate, so this tab is among those the system restores.
        tab(4, 5);
        ActivityRank again = screen.recreate().get();
        pager = again.findViewById(R.id.viewpager);
        assertEquals("白鹭:黑鹰|紫荆:银河|白鹭:紫荆|黑鹰:银河", table(restoredTab(again, 0, 4), R.id.text_a_name, R.id.text_b_name));
        assertEquals("球队:犯规|白鹭:186|紫荆:185|银河:161|黑鹰:150", table(restoredTab(again, 4, 5), R.id.text_name, R.id.text_sheng));
    }

    /** League 6 has no table pages: its matches show under 赛程, the only tab. */
    @Test
    public void leagueSixShowsMatchesWithoutTables() throws Exception {
        pager = rank(5);
        assertEquals("晨光:星辰|明月:长虹|晨光:明月|星辰:长虹", table(tab(0, 4), R.id.text_a_name, R.id.text_b_name));
        // Only the 赛程 page exists.
        assertEquals(1, pager.getAdapter().getCount());
    }

    /** 积分: header from th, teams in the site's order with their points (column 10), the page's closing note left out. */
    @Test
    public void standingsListTeamsInTheSiteOrder() throws Exception {
        assertEquals("球队:积分|青松:22|金狮:21|红星:21|蓝港:5", table(tab(1, 5), R.id.text_name, R.id.text_jifen));
    }

    /** Each other ranking tab shows the stat column its parser reads, under the page's heading. */
    @Test
    public void rankingTabsShowTheirStatColumn() throws Exception {
        // Entry i belongs to tab i + 2, covering tabs 2 through 9.
        String[] tables = {"球队:进球|青松:21|金狮:19|红星:15|蓝港:7",
                "球队:射门|青松:211|金狮:190|红星:178|蓝港:102",
                "球队:犯规|蓝港:190|红星:180|金狮:157|青松:145",
                "球员:进球|刘涛:7|张立:4|王磊:3|李航:1",
                "球员:助攻|王磊:3|刘涛:2|李航:1|张立:0",
                "球员:射门|刘涛:34|王磊:29|张立:24|李航:11",
                "球员:抢断|刘涛:39|王磊:35|张立:26|李航:10",
                "球员:犯规|李航:25|张立:24|王磊:23|刘涛:22"};
        for (int i = 0; i < tables.length; i++) {
            assertEquals(tables[i], table(tab(i + 2, 5), R.id.text_name, R.id.text_sheng));
        }
    }

    /** 赛程 shows the first page; a pull up whose request fails can be pulled again; a pull up at the bottom appends the next; after finishFlag false pulls do nothing. */
    @Test
    public void matchListLoadsMoreUntilFinished() throws Exception {
        ListView list = tab(0, 4);
        assertEquals("红星:蓝港|金狮:青松|红星:金狮|蓝港:青松", table(list, R.id.text_a_name, R.id.text_b_name));
        String api = System.getProperty("https.proxyPort");
        try {
            int closed;
            // Opening and closing a socket on port 0 yields a port nothing listens on, so the
            // proxied request fails.
            try (ServerSocket socket = new ServerSocket(0)) {
                closed = socket.getLocalPort();
            }
            System.setProperty("https.proxyPort", String.valueOf(closed)); // nothing answers there
            // The three-argument form compares as doubles: the first pull must be taken.
            assertNotEquals(0, pullUp(list), 0);
            await(() -> pullUp(list) != 0);
        } finally {
            // Restored in finally, or the requests of later tests would fail too.
            System.setProperty("https.proxyPort", api);
        }
        // Pulled until the next page arrives, adding two matches to make six.
        await(() -> {
            pullUp(list);
            return list.getCount() == 6;
        });
        assertEquals("红星:蓝港|金狮:青松|红星:金狮|蓝港:青松|红星:青松|蓝港:金狮",
                table(list, R.id.text_a_name, R.id.text_b_name));
        // After the last page, a pull returns 0.
        assertEquals(0, pullUp(list), 0);
    }

    /** A match row opens the match page, whose WebView loads that match's url. */
    @Test
    public void matchRowOpensItsPage() throws Exception {
        click(tab(0, 4).getChildAt(1).findViewById(R.id.container));
        ActivityMatchInfo info = follow(ActivityMatchInfo.class);
        String url = "https://m.dongqiudi.com/matchDetail/226002/analysis";
        assertEquals(url, info.getIntent().getStringExtra("url"));
        assertEquals(url, shadowOf((WebView) info.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Leaving the screen while the tables are still on their way: their pages arrive after it is
     * gone (held back by a proxy of the test's own), and the app goes on without them.
     */
    @Test
    public void leavingBeforeTheTablesArrive() throws Exception {
        tab(1, 5);
        List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions from any thread are collected rather than ending the run, then
        // checked at the end.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        String pages = System.getProperty("http.proxyPort");
        // The loopback socket accepts connections but answers nothing until the loop below, so the
        // table requests hang.
        try (ServerSocket held = new ServerSocket(0, 20, InetAddress.getLoopbackAddress())) {
            System.setProperty("http.proxyPort", String.valueOf(held.getLocalPort()));
            pager = rank(0);
            // Visiting tabs 1 to 9 makes all nine table requests while they are held.
            for (int i = 1; i < 10; i++) {
                tab(pager, i);
            }
            // The screen is gone before any table page is answered.
            screen.pause().stop().destroy();
            // Restored before answering, so the Jsoup fetch below goes direct instead of back into
            // this socket.
            System.setProperty("http.proxyPort", pages);
            // accept gives up after ten seconds instead of hanging if fewer than nine table
            // requests come.
            held.setSoTimeout(10000);
            for (int tables = 0; tables < 9; ) {
                try (Socket page = held.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(page.getInputStream(), StandardCharsets.UTF_8));
                    // A request sent through a proxy carries the absolute URL as the second token
                    // of its request line.
                    String url = request.readLine().split(" ")[1];
                    // The request head ends at the first blank line.
                    while (!request.readLine().isEmpty()) {
                        // the rest of the request's head
                    }
                    // Requests other than the table pages get an empty 404 and are not counted.
                    String status = "404 Not Found"; // pictures the main screen asked for
                    byte[] body = {};
                    if (url.startsWith("http://goal.sports.163.com/")) {
                        status = "200 OK";
                        body = Jsoup.connect(url).execute().bodyAsBytes();
                        tables++;
                    }
                    OutputStream out = page.getOutputStream();
                    // Content-Length and Connection: close let the client finish reading when the
                    // socket closes.
                    out.write(("HTTP/1.1 " + status + "\r\nContent-Type: text/html; charset=utf-8\r\nContent-Length: "
                            + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    out.write(body);
                }
            }
            // Waits until no thread from the app's fragment package is alive, so any late crash
            // has reached the list.
            await(() -> Thread.getAllStackTraces().keySet().stream()
                    .noneMatch(thread -> thread.getClass().getName().startsWith("com.fenvira.huigou.fragment.")));
        } finally {
            System.setProperty("http.proxyPort", pages);
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    private ListView tab(int index, int rows) throws Exception {
        return awaitRows(tab(pager, index).findViewById(R.id.listView), rows);
    }

    /** The tab of the rebuilt screen, as the system restored it. */
    private ListView restoredTab(ActivityRank again, int index, int rows) throws Exception {
        return awaitRows(restored(again.getSupportFragmentManager(), pager, index).getView().findViewById(R.id.listView), rows);
    }

    private static ListView awaitRows(ListView list, int rows) throws Exception {
        await(() -> list.getCount() == rows);
        return list;
    }

    /**
     * Columns are joined by ':' and rows by '|', header row first; for example "球队:积分|紫荆:24".
     */
    private static String table(ListView list, int... columns) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            View row = row(list, i);
            for (int c = 0; c < columns.length; c++) {
                rows.append(c > 0 ? ":" : i > 0 ? "|" : "").append(text(row, columns[c]));
            }
        }
        return rows.toString();
    }
}
