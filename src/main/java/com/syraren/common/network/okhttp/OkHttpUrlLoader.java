/*
 * Plugs OkHttp into Glide. The factory supplies a loader for GlideUrl models, and each load gets a
 * new OkHttpStreamFetcher running on one shared Call.Factory taken from the OkHttpUtils client.
 */
package com.syraren.common.network.okhttp;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.InputStream;

import okhttp3.Call;

public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    private final Call.Factory callFactory;

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        return new LoadData<>(model, new OkHttpStreamFetcher(callFactory, model));
    }

    @Override
    public boolean handles(GlideUrl model) {
        // Accepts every GlideUrl, so once registered this loader serves all URL image loads.
        return true;
    }

    public OkHttpUrlLoader(Call.Factory client) {
        this.callFactory = client;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        /**
         * The volatile field and the lock below make the first caller fetch the shared client and
         * every later Factory reuse it.
         */
        private static volatile Call.Factory sharedCallFactory;
        private Call.Factory callFactory;

        private static Call.Factory getSharedClient() {
            if (sharedCallFactory == null) {
                synchronized (OkHttpUrlLoader.Factory.class) {
                    if (sharedCallFactory == null) {
                        // This is the client the request classes use through OkHttpUtils, so image
                        // loads share its configuration.
                        OkHttpUtils utils = OkHttpUtils.getInstance();
                        sharedCallFactory = utils.getOkHttpClient();
                    }
                }
            }
            return sharedCallFactory;
        }

        public Factory() {
            // The public constructor always uses the shared client.
            this(getSharedClient());
        }

        private Factory(Call.Factory client) {
            this.callFactory = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(callFactory);
        }

        @Override
        public void teardown() {
        }
    }
}
