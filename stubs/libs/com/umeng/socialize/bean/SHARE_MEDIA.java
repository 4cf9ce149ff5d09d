// Stand-in for Umeng share (a social-sharing service, not served): the platforms the app offers, with the app that serves each.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq"),
    SINA("com.sina.weibo");

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    /** Package name of the platform's own app. */
    public String getAppPackage() {
        return appPackage;
    }
}
