// Stands in for the ranking pages of goal.sports.163.com that the ranking fragments read with
// Jsoup: standings, team rankings and player rankings of a league, computed from football.json.
// Reached as an http proxy, so requests carry the site's host and path.
package com.fenvira.huigou.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.ToIntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SportsPages implements HttpHandler {

    static final String HOST = "goal.sports.163.com";

    /** /{pageId}/stat/standings/2019_3.html, /{pageId}/stat/teamrank/2019/{stat}_3.html, .../playerrank/... */
    private static final Pattern PAGE =
            Pattern.compile("/(\\d+)/stat/(standings|teamrank|playerrank)/2019(?:/(\\w+))?_3\\.html");

    private final FootballData data;

    SportsPages(FootballData data) {
        this.data = data;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        Matcher matcher = PAGE.matcher(exchange.getRequestURI().getPath());
        String html = null;
        if (host != null && host.split(":")[0].equals(HOST) && matcher.matches()) {
            FootballData.League league = data.byPageId(Integer.parseInt(matcher.group(1)));
            if (league != null) {
                if (matcher.group(2).equals("standings")) {
                    html = standings(league);
                } else if (matcher.group(2).equals("teamrank")) {
                    html = teamRank(league, matcher.group(3));
                } else {
                    html = playerRank(league, matcher.group(3));
                }
            }
        }
        int status = 200;
        if (html == null) {
            status = 404;
            html = "<html><body>404</body></html>";
        }
        byte[] body = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Sorted by points, then goal difference, then goals scored. */
    private String standings(FootballData.League league) {
        List<FootballData.Team> teams = new ArrayList<>(league.teams);
        teams.sort(Comparator.comparingInt(FootballData.Team::points)
                .thenComparingInt(team -> team.goalsFor - team.goalsAgainst)
                .thenComparingInt(team -> team.goalsFor)
                .reversed());
        List<String[]> rows = new ArrayList<>();
        for (FootballData.Team team : teams) {
            rows.add(new String[] {String.valueOf(rows.size() + 1), team.name, String.valueOf(team.played()),
                    String.valueOf(team.won), String.valueOf(team.drawn), String.valueOf(team.lost),
                    String.valueOf(team.goalsFor), String.valueOf(team.goalsAgainst),
                    String.valueOf(team.goalsFor - team.goalsAgainst), average(team.points(), team.played()),
                    String.valueOf(team.points())});
        }
        return page("积分", new String[] {"排名", "球队", "场次", "胜", "平", "负", "进球", "失球", "净胜球", "场均积分", "积分"}, rows);
    }

    /** stat: goals, totalScoringAtt or fouls; the teams sorted by it. */
    private String teamRank(FootballData.League league, String stat) {
        List<FootballData.Team> teams = new ArrayList<>(league.teams);
        List<String[]> rows = new ArrayList<>();
        if ("goals".equals(stat)) {
            teams.sort(Comparator.comparingInt((FootballData.Team team) -> team.goalsFor).reversed());
            for (FootballData.Team team : teams) {
                rows.add(new String[] {String.valueOf(rows.size() + 1), team.name, String.valueOf(team.played()),
                        String.valueOf(team.goalsFor), average(team.goalsFor, team.played())});
            }
            return page("进球", new String[] {"排名", "球队", "场次", "进球", "场均进球"}, rows);
        } else if ("totalScoringAtt".equals(stat)) {
            teams.sort(Comparator.comparingInt((FootballData.Team team) -> team.shots).reversed());
            for (FootballData.Team team : teams) {
                rows.add(new String[] {String.valueOf(rows.size() + 1), team.name, String.valueOf(team.played()),
                        String.valueOf(team.shotsOnTarget), String.valueOf(team.shots - team.shotsOnTarget),
                        String.valueOf(team.shots), average(team.shots, team.played())});
            }
            return page("射门", new String[] {"排名", "球队", "场次", "射正", "射偏", "射门", "场均射门"}, rows);
        } else if ("fouls".equals(stat)) {
            teams.sort(Comparator.comparingInt((FootballData.Team team) -> team.fouls).reversed());
            for (FootballData.Team team : teams) {
                rows.add(new String[] {String.valueOf(rows.size() + 1), team.name, String.valueOf(team.played()),
                        String.valueOf(team.yellowCards), String.valueOf(team.redCards),
                        average(team.yellowCards, team.played()), average(team.redCards, team.played()),
                        average(team.fouls, team.played()), String.valueOf(team.fouls)});
            }
            return page("犯规", new String[] {"排名", "球队", "场次", "黄牌", "红牌", "场均黄牌", "场均红牌", "场均犯规", "犯规"}, rows);
        }
        return null;
    }

    /** stat: goals, goalAssist, totalScoringAtt, totalTackle or fouls; the players sorted by it. */
    private String playerRank(FootballData.League league, String stat) {
        String name;
        ToIntFunction<FootballData.Player> value;
        if ("goals".equals(stat)) {
            name = "进球";
            value = player -> player.goals;
        } else if ("goalAssist".equals(stat)) {
            name = "助攻";
            value = player -> player.assists;
        } else if ("totalScoringAtt".equals(stat)) {
            name = "射门";
            value = player -> player.shots;
        } else if ("totalTackle".equals(stat)) {
            name = "抢断";
            value = player -> player.tackles;
        } else if ("fouls".equals(stat)) {
            name = "犯规";
            value = player -> player.fouls;
        } else {
            return null;
        }
        List<FootballData.Player> players = new ArrayList<>(league.players);
        players.sort(Comparator.comparingInt(value).reversed());
        List<String[]> rows = new ArrayList<>();
        for (FootballData.Player player : players) {
            int count = value.applyAsInt(player);
            rows.add(new String[] {String.valueOf(rows.size() + 1), player.name, player.team, String.valueOf(count),
                    average(count, player.appearances), String.valueOf(player.appearances),
                    String.valueOf(player.minutes), average(count * 90, player.minutes)});
        }
        return page(name, new String[] {"排名", "球员", "球队", name, "场均" + name, "出场", "出场时间", "每90分钟" + name}, rows);
    }

    private static String average(int count, int over) {
        return String.format(Locale.ROOT, "%.2f", (double) count / over);
    }

    /**
     * One table of class daTb01: the header row of th cells, a row of td cells for each entry,
     * and a closing note row.
     */
    private static String page(String stat, String[] headers, List<String[]> rows) {
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(stat)
                .append("榜</title></head><body><table class=\"daTb01\"><tbody>\n<tr>");
        for (String header : headers) {
            html.append("<th>").append(header).append("</th>");
        }
        html.append("</tr>\n");
        for (String[] row : rows) {
            html.append("<tr>");
            for (String cell : row) {
                html.append("<td>").append(cell).append("</td>");
            }
            html.append("</tr>\n");
        }
        html.append("<tr><td colspan=\"").append(headers.length).append("\">按").append(stat)
                .append("排序</td></tr>\n</tbody></table></body></html>");
        return html.toString();
    }
}
