// Stand-in for Umeng share (a social-sharing service, not served): the share entry point; tells whether a platform's app is installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final String TAG = "UMShareAPI";
    private static volatile UMShareAPI instance;

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            synchronized (UMShareAPI.class) {
                if (instance == null) {
                    instance = new UMShareAPI(context);
                }
            }
        }
        return instance;
    }

    /** Whether the app of {@code platform} is installed on this device. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        if (platform == null) {
            return false;
        }
        PackageManager pm = (activity != null ? activity : context).getPackageManager();
        try {
            pm.getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** No platform screen is ever started by this stand-in, so no result is its own; it is only logged. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "result " + resultCode + " of request " + requestCode + " is not from a share screen");
    }
}
