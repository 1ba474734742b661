/*
 * Creates the DataManager singleton in Application.onCreate, which runs before any activity is
 * created.
 */
package com.parallax3d.live.wallpapers;

import android.app.Application;

import app.wallpaper.live.core.data.DataManager;

public class WallpaperApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DataManager.init(this);
    }
}
