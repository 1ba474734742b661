package com.parallax3d.live.wallpapers.network;

import android.os.Handler;
import android.os.Looper;

import com.parallax3d.live.wallpapers.network.entity.LightingWallpaperItem;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public enum RetrofitNetwork {
    INSTANCE;

    /** The wallpaper server; the start and the tests point it at the port they use. */
    public static String baseUrl = "http://127.0.0.1:8080/";

    public interface Request {
        @GET("live")
        Call<LightingWallpaperItem> getLightingWallpaper(@QueryMap Map<String, String> options);
    }

    public Request getRequest() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks run on the main thread, as on a device.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(Request.class);
    }
}
