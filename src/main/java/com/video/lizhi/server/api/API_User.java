package com.video.lizhi.server.api;

import com.video.lizhi.AppConfig;

/**
 * Addresses of the user pages on the app backend.
 */
public class API_User {

    private static final API_User instance = new API_User();

    public static API_User ins() {
        return instance;
    }

    /** The user agreement page. */
    public String getUserUprot() {
        return AppConfig.API_BASE_URL + "page/agreement";
    }

    /** The privacy policy page. */
    public String getUserPrivacy() {
        return AppConfig.API_BASE_URL + "page/privacy";
    }
}
