/*
 * Application entry that runs one-time setup before any activity starts. It stores itself in a
 * static field for getApp(), installs the Fragmentation stack, configures the Umeng SDK and the
 * sharing platform keys, and initialises ARouter for path-based navigation. Last, it sets static
 * defaults that every picker view reads.
 */
package com.welsalio.eqibao.module;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import me.yokeyword.fragmentation.Fragmentation;

import org.jaaksi.pickerview.widget.BasePickerView;
import org.jaaksi.pickerview.widget.PickerView;

public class MApplication extends MultiDexApplication {

    /**
     * Set in onCreate, so getApp returns null to any caller that runs before the application
     * object is created.
     */
    private static Application app;

    public static Context getApp() {
        return app;
    }

    /**
     * Writes static defaults, so it must run before any picker is built: five visible rows, item
     * size 50, no wrap-around, no indicator, and text sizes 14 for outer rows and 16 for the
     * centre row.
     */
    private void initPickerView() {
        BasePickerView.sDefaultVisibleItemCount = 5;
        BasePickerView.sDefaultItemSize = 50;
        BasePickerView.sDefaultIsCirculation = false;
        BasePickerView.sDefaultDrawIndicator = false;
        PickerView.sOutTextSize = 14;
        PickerView.sCenterTextSize = 16;

        PickerView.sCenterColor = Color.parseColor("#FF2B4FFB"); //设置选中颜色
        PickerView.sOutColor = 0xFFCCCCCC;//设置未选中颜色
        PickerView.sShadowColors = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned right after super, so the init calls below and any getApp caller already see a
        // non-null context.
        app = this;

        Fragmentation.builder().install();

        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(false);
        UMConfigure.setEncryptEnabled(true);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        // Must be done here, because SplashActivity navigates by path as soon as it completes.
        ARouter.init( this );

        initPickerView();
    }
}
