package net.brirerel.jadwalbola.model;

import java.util.ArrayList;

/**
 * The fixtures of one day (yyyy-MM-dd), shown as one section under a date header.
 */
public class LeagueGroup {
    private final String date;
    private final ArrayList<Match> matches;

    public LeagueGroup(String date, ArrayList<Match> matches) {
        this.date = date;
        this.matches = matches;
    }

    public String getDate() {
        return date;
    }

    public ArrayList<Match> getMatches() {
        return matches;
    }
}
