package net.brirerel.jadwalbola.model;

/**
 * A row with an icon and a name, such as an icon credit.
 */
public class ClubEntry {
    private final String id;
    private final String name;
    private final int iconRes;
    private final String description;

    public ClubEntry(String id, String name, int iconRes, String description) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
