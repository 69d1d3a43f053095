/*
 * Field names match the JSON keys one to one, snake case included, because Gson maps names
 * unchanged by default. A key missing from the JSON leaves its getter returning null.
 */
package com.video.lizhi.server.entry;

/**
 * An ad's app details (Gson bean); url is the APK to download.
 */
public class DetilAdShowBean {
    private String logo;
    private String title;
    private String company_name;
    private String description;
    private String version;
    private String app_name;
    private String agreement_url;
    private String privacy_url;
    /**
     * The value is kept as the raw string, and nothing here parses it.
     */
    private String url;

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getDescription() {
        return description;
    }

    public String getVersion() {
        return version;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public String getPrivacy_url() {
        return privacy_url;
    }

    public String getUrl() {
        return url;
    }
}
