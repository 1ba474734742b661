/*
 * Frame that shows a native ad. setAdLayout stores a layout id, and loadAd inflates that layout
 * into this frame and puts the ad network's text into its tv_native_ad view.
 */
package com.parallax3d.live.wallpapers.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.*;

import com.wallpaper4d.video.clock.parallax4d.pixel3d.android.live.wallpaper.pro.R;

import adnetwork.AdNetwork;
import app.wallpaper.live.core.ads.AdSlot;

public class NativeAdView extends FrameLayout implements INativeControllerView {
    private int layoutId;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdLayout(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public void loadAd(Activity activity, AdSlot slot, Runnable callback) {
        // Requires an earlier setAdLayout call with a layout that contains tv_native_ad.
        inflate(activity, layoutId, this);
        ((TextView) findViewById(R.id.tv_native_ad)).setText(AdNetwork.loadNative(slot.name));
    }
}
