package com.zalnovio.codemarocpermisplus;

/**
 * One sign category in the icharat list: its icon, title and description. TrafficSignAdapter
 * routes a tap by the title.
 */
public class TrafficSign {

    private final int icon;
    private final String title;
    private final String description;

    public TrafficSign(int icon, String title, String description) {
        this.icon = icon;
        this.title = title;
        this.description = description;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
