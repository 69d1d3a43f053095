/*
 * Holds one index entry as six String fields behind getters and setters that only read and assign,
 * so no field is checked, trimmed or converted. Every field is null until its setter runs.
 */
package com.qweather.sdk.response.indices;

import java.io.Serializable;

/**
 * One life index of one day.
 */
public class IndicesDaily implements Serializable {
    private String date;
    private String type;
    private String name;
    /**
     * level and category are separate fields, and nothing here keeps them consistent; each setter
     * changes only its own field.
     */
    private String level;
    private String category;
    private String text;

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public String getCategory() {
        return category;
    }

    public String getText() {
        return text;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setText(String text) {
        this.text = text;
    }
}
