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

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class FootballTest extends AppTest {

    private ViewPager pager;

    @Before
    public void openRank() throws Exception {
        FootballServers.start();
        pager = rank(0);
    }

    /** 赛事 lists the leagues; the one picked (0 = league 1) opens its matches and tables. */
    private static ViewPager rank(int league) {
        click(start(ActivityMain.class), R.id.text_rank);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, league, league);
        return follow(ActivityRank.class).findViewById(R.id.viewpager);
    }

    /** A league other than 1 shows its own standings and matches. */
    @Test
    public void pickedLeagueShowsItsStandingsAndMatches() throws Exception {
        pager = rank(1);
        assertEquals("球队:积分|紫荆:24|黑鹰:16|银河:14|白鹭:9|:", table(tab(1, 6), R.id.text_name, R.id.text_jifen));
        assertEquals("白鹭:黑鹰|紫荆:银河|白鹭:紫荆|黑鹰:银河", table(tab(0, 4), R.id.text_a_name, R.id.text_b_name));
    }

    /** League 6 has no table pages: its matches show under 赛程, the only tab. */
    @Test
    public void leagueSixShowsMatchesWithoutTables() throws Exception {
        pager = rank(5);
        assertEquals("晨光:星辰|明月:长虹|晨光:明月|星辰:长虹", table(tab(0, 4), R.id.text_a_name, R.id.text_b_name));
        assertEquals(1, pager.getAdapter().getCount());
    }

    /** 积分: header from th, teams in the site's order with their points (column 10), a blank last row. */
    @Test
    public void standingsListTeamsInTheSiteOrder() throws Exception {
        assertEquals("球队:积分|青松:22|金狮:21|红星:21|蓝港:5|:", table(tab(1, 6), R.id.text_name, R.id.text_jifen));
    }

    /** Each other ranking tab shows the stat column its parser reads, under the page's heading. */
    @Test
    public void rankingTabsShowTheirStatColumn() throws Exception {
        String[] tables = {"球队:进球|青松:21|金狮:19|红星:15|蓝港:7|:",
                "球队:射门|青松:211|金狮:190|红星:178|蓝港:102|:",
                "球队:犯规|蓝港:190|红星:180|金狮:157|青松:145|:",
                "球员:进球|刘涛:7|张立:4|王磊:3|李航:1|:",
                "球员:助攻|王磊:3|刘涛:2|李航:1|张立:0|:",
                "球员:射门|刘涛:34|王磊:29|张立:24|李航:11|:",
                "球员:抢断|刘涛:39|王磊:35|张立:26|李航:10|:",
                "球员:犯规|李航:25|张立:24|王磊:23|刘涛:22|:"};
        for (int i = 0; i < tables.length; i++) {
            assertEquals(tables[i], table(tab(i + 2, 6), R.id.text_name, R.id.text_sheng));
        }
    }

    /** 赛程 shows the first page; a pull up at the bottom appends the next; after finishFlag false pulls do nothing. */
    @Test
    public void matchListLoadsMoreUntilFinished() throws Exception {
        ListView list = tab(0, 4);
        assertEquals("红星:蓝港|金狮:青松|红星:金狮|蓝港:青松", table(list, R.id.text_a_name, R.id.text_b_name));
        assertNotEquals(0, pullUp(list), 0);
        await(() -> list.getCount() == 6);
        assertEquals("红星:蓝港|金狮:青松|红星:金狮|蓝港:青松|红星:青松|蓝港:金狮",
                table(list, R.id.text_a_name, R.id.text_b_name));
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

    private ListView tab(int index, int rows) throws Exception {
        ListView list = tab(pager, index).findViewById(R.id.listView);
        await(() -> list.getCount() == rows);
        return list;
    }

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
