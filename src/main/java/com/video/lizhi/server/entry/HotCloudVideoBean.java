package com.video.lizhi.server.entry;

import java.util.List;

/**
 * The hot and the cloud ("yun") video lists: {"hot":[...],"yun":[...]}.
 */
public class HotCloudVideoBean {

    private List<FilterTVBean> hot;
    private List<FilterTVBean> yun;

    public List<FilterTVBean> getHot() {
        return hot;
    }

    public List<FilterTVBean> getYun() {
        return yun;
    }
}
