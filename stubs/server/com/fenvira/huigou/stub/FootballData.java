// Stand-in data for the football sites (the ranking pages and the match API): the leagues of
// football.json, with their teams, players and coming matches.
package com.fenvira.huigou.stub;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

class FootballData {

    List<League> leagues;

    static FootballData load() throws IOException {
        try (InputStream in = FootballData.class.getResourceAsStream("football.json")) {
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), FootballData.class);
        }
    }

    /** The league whose ranking pages are numbered pageId, or null. */
    League byPageId(int pageId) {
        for (League league : leagues) {
            if (league.pageId != null && league.pageId == pageId) {
                return league;
            }
        }
        return null;
    }

    /** The league whose match list has the API id apiId, or null. */
    League byApiId(int apiId) {
        for (League league : leagues) {
            if (league.apiId == apiId) {
                return league;
            }
        }
        return null;
    }

    Team team(int id) {
        for (League league : leagues) {
            for (Team team : league.teams) {
                if (team.id == id) {
                    return team;
                }
            }
        }
        return null;
    }

    static class League {
        /** Number of the league on the ranking site; null when the app has no ranking page for it. */
        Integer pageId;
        /** Number of the league on the match API. */
        int apiId;
        List<Team> teams;
        List<Player> players;
        List<Match> matches;
    }

    static class Team {
        int id;
        String name;
        /** Colour of the logo disc, #rrggbb. */
        String color;
        int won;
        int drawn;
        int lost;
        int goalsFor;
        int goalsAgainst;
        int shots;
        int shotsOnTarget;
        int fouls;
        int yellowCards;
        int redCards;

        int played() {
            return won + drawn + lost;
        }

        int points() {
            return 3 * won + drawn;
        }
    }

    static class Player {
        String name;
        String team;
        int appearances;
        int minutes;
        int goals;
        int assists;
        int shots;
        int tackles;
        int fouls;
    }

    static class Match {
        String id;
        /** Team ids. */
        int home;
        int away;
        /** Days from today. */
        int day;
        /** HH:mm */
        String time;
    }
}
