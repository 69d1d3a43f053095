package com.video.lizhi.utils.majia.head;

/**
 * A news item of the discovery list: the page to read and its text zoom.
 */
public class DiscoveryBean {

    private String read_url;
    private int textZoom;

    public String getRead_url() {
        return read_url;
    }

    public int getTextZoom() {
        return textZoom;
    }
}
