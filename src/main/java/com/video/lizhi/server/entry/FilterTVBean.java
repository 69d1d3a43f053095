package com.video.lizhi.server.entry;

/**
 * An item of the home feed: type "1" is a TV item (tv_id), any other a news item (news_id).
 */
public class FilterTVBean {

    private String type;
    private String tv_id;
    private String news_id;
    private String title;

    public String getType() {
        return type;
    }

    public String getTv_id() {
        return tv_id;
    }

    public String getNews_id() {
        return news_id;
    }

    public String getTitle() {
        return title;
    }
}
