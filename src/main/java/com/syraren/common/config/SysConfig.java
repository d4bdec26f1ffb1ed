/*
 * Holds the server base URL shared across the app and routes Glide's network image loading through
 * the OkHttp-based loader, so images use the same client as API calls.
 */
package com.syraren.common.config;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.syraren.common.network.okhttp.OkHttpUrlLoader;

import java.io.InputStream;

public class SysConfig {
    public static String baseUrl = "http://192.168.4.201:8080";


    public static void registerGlideComponents(Context context) {
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory());
    }
}
