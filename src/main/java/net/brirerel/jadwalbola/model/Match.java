package net.brirerel.jadwalbola.model;

/**
 * One fixture. The home and away sides are read as team, club or club A/B by different screens.
 * The date holds day and time, e.g. "2026-12-16 19:30".
 */
public class Match {
    private String id;
    private String date;
    private String homeTeam;
    private String awayTeam;
    private String homeScore;
    private String awayScore;
    private String league;
    private String title;

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /** The time part of the date, or "" when the date has none. */
    public String getTime() {
        int space = date.indexOf(' ');
        return space < 0 ? "" : date.substring(space + 1);
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(String awayTeam) {
        this.awayTeam = awayTeam;
    }

    public String getHomeClub() {
        return homeTeam;
    }

    public String getAwayClub() {
        return awayTeam;
    }

    public String getClubA() {
        return homeTeam;
    }

    public String getClubB() {
        return awayTeam;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    public String getScoreA() {
        return homeScore;
    }

    public String getScoreB() {
        return awayScore;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
