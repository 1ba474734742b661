/*
 * Process-wide holder of the "wallpaper" preferences and a lazily loaded cache of lighting items.
 * init must run before getInstance, which returns null until then; WallpaperApp calls it at
 * start-up. Items are stored as JSON, and id sets are stored as string sets that are converted
 * back to integers on read.
 */
package app.wallpaper.live.core.data;

import android.content.*;

import com.google.gson.Gson;
import com.parallax3d.live.wallpapers.network.entity.LightingWallpaperItem.DataBean;

import java.util.*;
import java.util.stream.Collectors;

public class DataManager {
    public static boolean newUser;
    private static DataManager instance;
    public SharedPreferences preferences;
    private List<DataBean> lightingItems;

    public static void init(Context context) {
        instance = new DataManager();
        instance.preferences = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
        // A user counts as new only when the preferences held no keys at all at the moment init
        // ran.
        newUser = instance.preferences.getAll().isEmpty();
    }

    public static DataManager getInstance() {
        return instance;
    }

    public Set<Integer> getStringSet(String key) {
        // A missing key gives an empty set, and a stored string that is not a number makes
        // Integer.valueOf throw.
        return preferences.getStringSet(key, Set.of()).stream().map(Integer::valueOf).collect(Collectors.toSet());
    }

    public void putStringSet(String key, Set<Integer> ids) {
        preferences.edit().putStringSet(key, ids.stream().map(String::valueOf).collect(Collectors.toSet())).apply();
    }

    public List<DataBean> getLightingItems() {
        // The JSON is parsed once and the list is then reused, so every caller shares and can
        // change the same list object until setLightingItems or init replaces it.
        if (lightingItems == null)
            lightingItems = new Gson().fromJson(preferences.getString("lighting_items", "[]"), new LightingListTypeToken().getType());
        return lightingItems;
    }

    public void setLightingItems(List<DataBean> items) {
        lightingItems = items;
        preferences.edit().putString("lighting_items", new Gson().toJson(items)).apply();
    }
}
