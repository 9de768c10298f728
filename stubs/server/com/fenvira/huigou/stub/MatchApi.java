// Stands in for the match list API of api.dongqiudi.com that FragmentHomeChild posts to over
// https: the coming matches of a league from football.json, a few match days a page, and the
// team logos the list names. Reached as an https proxy (CONNECT tunnel, then TLS as that host).
package com.fenvira.huigou.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

class MatchApi extends Dispatcher {

    static final String HOST = "api.dongqiudi.com";

    /** Match days answered in one page. */
    static final int DAYS_PER_PAGE = 2;

    private static final Pattern LIST = Pattern.compile("/data/tab/league/new/(\\d+)");
    private static final Pattern LOGO = Pattern.compile("/logo/(\\d+)\\.png");

    private final FootballData data;

    MatchApi(FootballData data) {
        this.data = data;
    }

    /** Every connection is a proxy tunnel: after its CONNECT request the socket turns to TLS. */
    @Override
    public MockResponse peek() {
        return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if ("CONNECT".equals(request.getMethod())) {
            return new MockResponse();
        }
        HttpUrl url = request.getRequestUrl();
        Matcher list = LIST.matcher(url.encodedPath());
        if (list.matches() && url.queryParameter("start") != null) {
            FootballData.League league = data.byApiId(Integer.parseInt(list.group(1)));
            if (league != null) {
                return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                        .setBody(matches(league, LocalDate.parse(url.queryParameter("start"))).toString());
            }
        }
        Matcher logo = LOGO.matcher(url.encodedPath());
        if (logo.matches()) {
            FootballData.Team team = data.team(Integer.parseInt(logo.group(1)));
            if (team != null) {
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(logo(team));
            }
        }
        return new MockResponse().setResponseCode(404);
    }

    /**
     * The matches of the first DAYS_PER_PAGE match days from start on; nextDate is the day after
     * the last of them, finishFlag whether matches follow.
     */
    private JsonObject matches(FootballData.League league, LocalDate start) {
        LocalDate today = LocalDate.now();
        TreeSet<LocalDate> days = new TreeSet<>();
        for (FootballData.Match match : league.matches) {
            LocalDate day = today.plusDays(match.day);
            if (!day.isBefore(start)) {
                days.add(day);
            }
        }
        List<LocalDate> pageDays = new ArrayList<>(days).subList(0, Math.min(DAYS_PER_PAGE, days.size()));
        List<FootballData.Match> page = new ArrayList<>();
        for (FootballData.Match match : league.matches) {
            if (pageDays.contains(today.plusDays(match.day))) {
                page.add(match);
            }
        }
        page.sort(Comparator.comparingInt((FootballData.Match match) -> match.day).thenComparing(match -> match.time));
        JsonArray list = new JsonArray();
        for (FootballData.Match match : page) {
            FootballData.Team home = data.team(match.home);
            FootballData.Team away = data.team(match.away);
            JsonObject item = new JsonObject();
            item.addProperty("match_id", match.id);
            item.addProperty("team_A_name", home.name);
            item.addProperty("team_B_name", away.name);
            item.addProperty("team_A_logo", "https://" + HOST + "/logo/" + home.id + ".png");
            item.addProperty("team_B_logo", "https://" + HOST + "/logo/" + away.id + ".png");
            item.addProperty("date_utc", today.plusDays(match.day).toString());
            item.addProperty("time_utc", match.time);
            list.add(item);
        }
        LocalDate last = pageDays.isEmpty() ? start.minusDays(1) : pageDays.get(pageDays.size() - 1);
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("nextDate", last.plusDays(1).toString());
        result.addProperty("finishFlag", days.higher(last) != null);
        return result;
    }

    /** A disc in the team's colour. */
    private static Buffer logo(FootballData.Team team) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics.setColor(Color.decode(team.color));
        graphics.fillOval(2, 2, 60, 60);
        graphics.setColor(Color.DARK_GRAY);
        graphics.drawOval(2, 2, 60, 60);
        graphics.dispose();
        Buffer png = new Buffer();
        try {
            ImageIO.write(image, "png", png.outputStream());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png;
    }
}
