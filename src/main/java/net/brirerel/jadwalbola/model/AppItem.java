package net.brirerel.jadwalbola.model;

/**
 * An entry of the main list or of the other-apps list. The key is a league for the league
 * screens, or the package name of another app. The type picks the screen it opens.
 */
public class AppItem {
    private final String key;
    private final String name;
    private final String description;
    private final int iconRes;
    private final int type;

    public AppItem(String key, String name, String description, int iconRes, int type) {
        this.key = key;
        this.name = name;
        this.description = description;
        this.iconRes = iconRes;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public String getPackageName() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getType() {
        return type;
    }
}
