// Stand-in for Umeng share (a social-sharing service, not served): an image to share, given by its URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        this.url = url;
    }
}
