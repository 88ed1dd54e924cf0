/*
 * Holds one league-table row, filled through setters one field at a time, so any field not set
 * stays null. Several getters use other names than their setters: getWins, getDraws and getLosses
 * read the won, drawn and lost fields. getClub and getTeamName return the same team name, so
 * screens written against either name see the same row.
 */
package net.brirerel.jadwalbola.model;

/**
 * One row of a league table. Every value is kept as the text the server sent.
 */
public class Standing {
    private String id;
    private String teamName;
    private String code;
    private String played;
    private String won;
    private String drawn;
    private String lost;
    private String goalsFor;
    private String goalsAgainst;
    private String points;

    public void setId(String id) {
        this.id = id;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * Second name for teamName: setTeamName changes what both this getter and getTeamName return.
     */
    public String getClub() {
        return teamName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPlayed() {
        return played;
    }

    public void setPlayed(String played) {
        this.played = played;
    }

    public String getWins() {
        return won;
    }

    public void setWon(String won) {
        this.won = won;
    }

    public String getDraws() {
        return drawn;
    }

    public void setDrawn(String drawn) {
        this.drawn = drawn;
    }

    public String getLosses() {
        return lost;
    }

    public void setLost(String lost) {
        this.lost = lost;
    }

    public String getGoalsFor() {
        return goalsFor;
    }

    public void setGoalsFor(String goalsFor) {
        this.goalsFor = goalsFor;
    }

    public String getGoalsAgainst() {
        return goalsAgainst;
    }

    public void setGoalsAgainst(String goalsAgainst) {
        this.goalsAgainst = goalsAgainst;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
