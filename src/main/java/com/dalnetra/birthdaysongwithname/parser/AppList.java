package com.dalnetra.birthdaysongwithname.parser;

/**
 * One promoted app: its name, the address of its icon and the address that opens it.
 */
public class AppList {

    private String appName;
    private String appImage;
    private String appUrl;

    public AppList(String appName, String appImage, String appUrl) {
        this.appName = appName;
        this.appImage = appImage;
        this.appUrl = appUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppImage() {
        return appImage;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
