package com.video.lizhi.server.entry;

/**
 * A series of episodes; only its item type is named (by VideoAdapter.ActorSelectListener).
 */
public class SeriesInfo {
    public static class SeriesListBean {
    }
}
