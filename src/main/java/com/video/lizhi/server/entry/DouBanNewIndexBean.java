package com.video.lizhi.server.entry;

import java.util.List;

/**
 * The feed of one column: {"list":[...]}.
 */
public class DouBanNewIndexBean {

    private List<FilterTVBean> list;

    public List<FilterTVBean> getList() {
        return list;
    }
}
