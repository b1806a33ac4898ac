/*
 * Fields keep the JSON key names, such as dp_url and ext_urls, so Gson fills them by name.
 */
package com.torvalia.adsdk.lib.model;

import java.util.List;

/** Stand-in for the PTG API's ad, read by Gson from the server's JSON. */
public class Ad {
    private int action;
    private String url;
    private String dp_url;
    private String src;
    private List<String> ext_urls;
    private String title;
    private String desc;
    private App app;

    public int getAction() { return action; }
    public String getUrl() { return url; }
    public String getDp_url() { return dp_url; }
    public String getSrc() { return src; }
    public List<String> getExt_urls() { return ext_urls; }
    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public App getApp() { return app; }

    public static class App {
        private String name;
        private String package_name;
        private String icon_url;

        public String getName() { return name; }
        public String getPackage_name() { return package_name; }
        public String getIcon_url() { return icon_url; }
    }
}
