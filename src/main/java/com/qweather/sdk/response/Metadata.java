package com.qweather.sdk.response;

import java.io.Serializable;
import java.util.List;

/**
 * Tag of the data set and its sources (air quality v1 responses).
 */
public class Metadata implements Serializable {
    private String tag;
    private List<String> sources;

    public String getTag() {
        return tag;
    }

    public List<String> getSources() {
        return sources;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSources(List<String> sources) {
        this.sources = sources;
    }
}
