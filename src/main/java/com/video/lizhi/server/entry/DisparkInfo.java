package com.video.lizhi.server.entry;

/**
 * Server config of the app (Gson bean): the guide dialog that offers another app for download.
 */
public class DisparkInfo {

    private GuideDownConf guide_down_conf;

    public GuideDownConf getGuide_down_conf() {
        return guide_down_conf;
    }

    /** What the download-guide dialog shows; the URLs are its two pages and the file. */
    public static class GuideDownConf {
        private String app_name;
        private String app_img;
        private String desc;
        private String developer;
        private String score;
        private String version;
        private String permission_url;
        private String privacy_url;
        private String download_url;

        public String getApp_name() {
            return app_name;
        }

        public String getApp_img() {
            return app_img;
        }

        public String getDesc() {
            return desc;
        }

        public String getDeveloper() {
            return developer;
        }

        public String getScore() {
            return score;
        }

        public String getVersion() {
            return version;
        }

        public String getPermission_url() {
            return permission_url;
        }

        public String getPrivacy_url() {
            return privacy_url;
        }

        public String getDownload_url() {
            return download_url;
        }
    }
}
