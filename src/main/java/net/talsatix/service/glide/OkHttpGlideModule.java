/*
 * Plugs OkHttp into Glide as the network loader: GlideUrl models are fetched as InputStreams
 * through an OkHttpClient with default settings, and applyOptions leaves Glide's builder
 * unchanged.
 */
package net.talsatix.service.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class OkHttpGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // nothing to apply
    }

    @Override
    public void registerComponents(Context context, Glide registry) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Registering for the GlideUrl to InputStream pair sends URL image loads made after this
        // point through this client.
        registry.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(builder.build()));
    }
}
