/*
 * Holds the two lists of strings in a response's refer field: the data sources and the licences.
 * Both are null until set.
 */
package com.qweather.sdk.response;

import java.io.Serializable;
import java.util.List;

/**
 * Where the data comes from and under which licences.
 */
public class Refer implements Serializable {
    private List<String> sources;
    private List<String> license;

    public List<String> getSources() {
        return sources;
    }

    public List<String> getLicense() {
        return license;
    }

    public void setSources(List<String> sources) {
        this.sources = sources;
    }

    public void setLicense(List<String> license) {
        this.license = license;
    }
}
