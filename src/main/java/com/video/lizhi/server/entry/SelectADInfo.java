package com.video.lizhi.server.entry;

/**
 * An ad platform of the picker: the name shown and its id.
 */
public class SelectADInfo {
    private final String name;
    private final String id;

    public SelectADInfo(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
