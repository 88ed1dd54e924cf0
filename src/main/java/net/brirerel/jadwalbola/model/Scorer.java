/*
 * Holds one top-scorer row as three strings, built either with the three-argument constructor or
 * with the empty constructor and setters; setGoals and getGoal both act on the single goal field.
 */
package net.brirerel.jadwalbola.model;

/**
 * A top scorer: player name and goal count, both as text.
 */
public class Scorer {
    private String id;
    private String name;
    private String goal;

    public Scorer() {
    }

    public Scorer(String id, String name, String goal) {
        this.id = id;
        this.name = name;
        this.goal = goal;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoal() {
        return goal;
    }

    public void setGoals(String goal) {
        this.goal = goal;
    }
}
