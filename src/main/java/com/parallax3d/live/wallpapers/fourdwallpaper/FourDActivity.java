/*
 * Hosts the lighting list and, when asked, the settings screen in one container. It also offers a
 * rate dialog whose positive button opens this package's store page.
 */
package com.parallax3d.live.wallpapers.fourdwallpaper;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.Bundle;

import com.wallpaper4d.video.clock.parallax4d.pixel3d.android.live.wallpaper.pro.R;

import app.ui.fragment.*;

public class FourDActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four_d);
        FragmentManager manager = getFragmentManager();
        // This is skipped after a recreation because the fragment manager restores the list
        // itself; adding it again would stack a second copy.
        if (savedInstanceState == null)
            manager.beginTransaction().add(R.id.fl_container, LightingFragment.newInstance(false), "list").commit();
        // The list is hidden, not replaced, so going back shows it as it was.
        findViewById(R.id.bt_settings).setOnClickListener(v -> manager.beginTransaction().hide(manager.findFragmentByTag("list"))
                .add(R.id.fl_container, SettingsFragment.newInstance(false)).addToBackStack(null).commit());
    }

    @Override
    public void onBackPressed() {
        // popBackStackImmediate returns false only when nothing is stacked, so the activity closes
        // only when no settings screen is open.
        if (!getFragmentManager().popBackStackImmediate())
            super.onBackPressed();
    }

    public void showRateDialog(boolean fromBack) {
        new AlertDialog.Builder(this).setMessage(R.string.rate_us).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.rate_us, (dialog, which) -> {
                    try {
                        // If no activity can open the link, the exception is printed and the
                        // dialog simply closes.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }).show();
    }
}
