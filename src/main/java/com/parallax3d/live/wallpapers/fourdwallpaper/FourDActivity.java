package com.parallax3d.live.wallpapers.fourdwallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.wallpaper4d.video.clock.parallax4d.pixel3d.android.live.wallpaper.pro.R;

import app.ui.fragment.LightingFragment;
import app.ui.fragment.SettingsFragment;

/** Hosts the wallpaper list and, on the back stack above it, the settings. */
public class FourDActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four_d);
        FragmentManager manager = getFragmentManager();
        // No billing exists, so the user is never VIP.
        if (savedInstanceState == null)
            manager.beginTransaction().add(R.id.fl_container, LightingFragment.newInstance(false), "list").commit();
        // The list is hidden, not replaced, so back shows it as it was.
        findViewById(R.id.bt_settings).setOnClickListener(v -> manager.beginTransaction()
                .hide(manager.findFragmentByTag("list"))
                .add(R.id.fl_container, SettingsFragment.newInstance(false))
                .addToBackStack(null)
                .commit());
    }

    public void showRateDialog(boolean fromBack) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate, (dialog, which) -> {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
