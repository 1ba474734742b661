package com.parallax3d.live.wallpapers.fourdwallpaper;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.parallax3d.live.wallpapers.network.entity.LightingWallpaperItem;

/** Shows one wallpaper. */
public class LightingPreViewActivity extends Activity {

    public static void start(Fragment fragment, int requestCode, int key, LightingWallpaperItem.DataBean item) {
        Intent intent = new Intent(fragment.getActivity(), LightingPreViewActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("item", item);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(((LightingWallpaperItem.DataBean) getIntent().getSerializableExtra("item")).name);
        setContentView(view);
    }
}
