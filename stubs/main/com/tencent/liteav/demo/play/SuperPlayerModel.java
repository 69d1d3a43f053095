package com.tencent.liteav.demo.play;

/**
 * Stand-in for the video player SDK's play model: what to play, here only the video address
 * (a file path or URL), played by the app's MySuperPlayerView.
 */
public class SuperPlayerModel {
    public String videoURL;
}
