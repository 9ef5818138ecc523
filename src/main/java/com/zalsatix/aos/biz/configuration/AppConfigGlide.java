/*
 * Sets up Glide when it starts. applyOptions gives Glide a disk cache in the app's external cache
 * directory when that directory exists. registerComponents makes every GlideUrl request load
 * through OkHttp, using the client from GlideOkHttpClient.
 */
package com.zalsatix.aos.biz.configuration;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.zalsatix.library.support.network.module.GlideOkHttpClient;

import java.io.InputStream;

public class AppConfigGlide extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        // getExternalCacheDir can return null when external storage is unavailable; in that case
        // the builder is left as it is and Glide keeps its default disk cache.
        if (context.getExternalCacheDir() != null) {

            // 1024 * 1024 * 250 = 262,144,000 bytes, so the cache holds at most 250 MiB.
            builder.setDiskCache(new DiskLruCacheFactory(context.getExternalCacheDir().getAbsolutePath(), 1024 * 1024 * 250));
        }

        super.applyOptions(context, builder);
    }


    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // replace drops the default GlideUrl-to-InputStream loaders, so network images load only
        // through this OkHttp client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(GlideOkHttpClient.getGlideOkHttpClient()));
    }
}
