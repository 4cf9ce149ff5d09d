// Stand-in for Umeng share (a social-sharing service, not served): one share; no platform SDK is linked, so share() reports an error, never a result.
package com.umeng.socialize;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private UMWeb web;
    private UMShareListener listener;
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity must not be null");
        }
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    /**
     * Checks the request and tells the listener that it started and then failed: this build carries
     * no platform SDK to hand the content to, so no share happens.
     */
    public void share() {
        Throwable error;
        if (platform == null) {
            error = new IllegalStateException("no platform chosen");
        } else if (web == null || TextUtils.isEmpty(web.toUrl())) {
            error = new IllegalArgumentException("nothing to share: the web page has no URL");
        } else {
            if (listener != null) {
                listener.onStart(platform);
            }
            boolean installed = UMShareAPI.get(activity).isInstall(activity, platform);
            error = new UnsupportedOperationException(platform + " is not available: "
                    + (installed ? "this build has no share SDK for it" : "its app is not installed"));
        }
        if (listener != null) {
            listener.onError(platform, error);
        }
    }
}
