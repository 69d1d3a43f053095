/*
 * The item list of the discovery answer, filled by parsing and read through getList.
 */
package com.video.lizhi.utils.majia.head;

import java.util.List;

/**
 * The discovery list: {"list":[...]}.
 */
public class DiscoveryListBean {

    private List<DiscoveryBean> list;

    public List<DiscoveryBean> getList() {
        return list;
    }
}
