/*
 * Builds a Retrofit client for the live endpoint on every call to getRequest. baseUrl is read each
 * time, so changing it affects the next client built. Callbacks are posted to the main looper so
 * they can touch views.
 */
package com.parallax3d.live.wallpapers.network;

import android.os.*;

import com.parallax3d.live.wallpapers.network.entity.LightingWallpaperItem;

import java.util.Map;

import retrofit2.*;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.*;

public enum RetrofitNetwork {
    INSTANCE;

    /** The server; the start and the tests set the port they use. */
    public static String baseUrl = "http://127.0.0.1:8080/";

    public interface Request {
        @GET("live")
        Call<LightingWallpaperItem> getLightingWallpaper(@QueryMap Map<String, String> options);
    }

    /**
     * baseUrl must end with a slash, or Retrofit.Builder rejects it.
     */
    public Request getRequest() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(Request.class);
    }
}
