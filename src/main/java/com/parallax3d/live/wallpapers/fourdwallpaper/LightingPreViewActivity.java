/*
 * Preview screen for one lighting item. start puts the item into the intent as a Serializable and
 * launches the activity for a result with the caller's request code. onCreate shows the item's
 * name in a single text view.
 */
package com.parallax3d.live.wallpapers.fourdwallpaper;

import android.app.*;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.parallax3d.live.wallpapers.network.entity.LightingWallpaperItem.DataBean;

public class LightingPreViewActivity extends Activity {

    public static void start(Fragment fragment, int requestCode, int key, DataBean item) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), LightingPreViewActivity.class).putExtra("item", item), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        // Requires the "item" extra, which start always supplies.
        view.setText(((DataBean) getIntent().getSerializableExtra("item")).name);
        setContentView(view);
    }
}
