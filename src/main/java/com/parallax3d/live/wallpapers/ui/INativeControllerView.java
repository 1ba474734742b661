/*
 * Ad view contract: set the layout first, then load an ad for a slot into it.
 */
package com.parallax3d.live.wallpapers.ui;

import android.app.Activity;

import app.wallpaper.live.core.ads.AdSlot;

public interface INativeControllerView {

    void setAdLayout(int layoutId);

    void loadAd(Activity activity, AdSlot slot, Runnable callback);
}
