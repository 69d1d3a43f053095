/*
 * Holds one warning as sixteen String fields behind plain getters and setters. Nothing here parses
 * the time fields, checks that startTime comes before endTime or links level, severity and
 * severityColor, so each value is exactly what its setter received, or null if it was never set.
 */
package com.qweather.sdk.response.warning;

import java.io.Serializable;

/**
 * One weather warning.
 */
public class Warning implements Serializable {
    private String id;
    private String sender;
    private String pubTime;
    private String title;
    /**
     * startTime and endTime are plain text; checking whether a warning is in force means parsing
     * them first, and either may be null.
     */
    private String startTime;
    private String endTime;
    /**
     * status is stored as given, and nothing here changes it when endTime passes.
     */
    private String status;
    /**
     * level, severity and severityColor are three independent fields, so a caller reading one
     * cannot assume the others were set.
     */
    private String level;
    private String severity;
    private String severityColor;
    /**
     * type and typeName are set separately, and nothing here keeps them matching.
     */
    private String type;
    private String typeName;
    private String urgency;
    private String certainty;
    private String text;
    /**
     * related is a single String rather than a list, and its content is passed through unchanged.
     */
    private String related;

    public String getId() {
        return id;
    }

    public String getSender() {
        return sender;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }

    public String getLevel() {
        return level;
    }

    public String getSeverity() {
        return severity;
    }

    public String getSeverityColor() {
        return severityColor;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUrgency() {
        return urgency;
    }

    public String getCertainty() {
        return certainty;
    }

    public String getText() {
        return text;
    }

    public String getRelated() {
        return related;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public void setSeverityColor(String severityColor) {
        this.severityColor = severityColor;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUrgency(String urgency) {
        this.urgency = urgency;
    }

    public void setCertainty(String certainty) {
        this.certainty = certainty;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setRelated(String related) {
        this.related = related;
    }
}
