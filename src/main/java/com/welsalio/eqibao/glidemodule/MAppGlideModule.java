/*
 * Sets Glide-wide defaults when Glide first builds itself: a grey placeholder colour for every
 * request and DEBUG log level. The glideName gives the request entry point the ImageLoader2 name
 * that BannerLoadModule calls.
 */
package com.welsalio.eqibao.glidemodule;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.annotation.GlideModule;
import com.welsalio.eqibao.R;

/**
 * @description: Glide 全局配置：默认请求选项与日志级别
 */
@GlideModule(glideName = "ImageLoader2")
public class MAppGlideModule extends AppGlideModule {
    private RequestOptions requestOptions;

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.color_f3f3f3);

        // No build-type check guards this, so DEBUG logging applies in every build.
        builder.setLogLevel(Log.DEBUG);
        builder.setDefaultRequestOptions(requestOptions);
        super.applyOptions(context, builder);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for other modules, so only this
        // module's options apply.
        return false;
    }
}
