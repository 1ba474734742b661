package app.wallpaper.live.core.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.parallax3d.live.wallpapers.network.entity.LightingWallpaperItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's preferences and the cached wallpaper list, kept in memory and in preferences as JSON.
 */
public class DataManager {

    /** True on the app's first run only. */
    public static boolean newUser;
    private static DataManager instance;

    public final SharedPreferences preferences;
    private List<LightingWallpaperItem.DataBean> lightingItems;

    private DataManager(Context context) {
        preferences = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new DataManager(context);
        newUser = !instance.preferences.contains("first_run");
        instance.preferences.edit().putBoolean("first_run", false).apply();
    }

    public static DataManager getInstance() {
        return instance;
    }

    /** Ids are stored as strings; this gives them back as Integers. */
    public Set<Integer> getStringSet(String key) {
        Set<Integer> ids = new HashSet<>();
        for (String id : preferences.getStringSet(key, new HashSet<>()))
            ids.add(Integer.valueOf(id));
        return ids;
    }

    public void putStringSet(String key, Set<Integer> ids) {
        Set<String> values = new HashSet<>();
        for (Integer id : ids)
            values.add(String.valueOf(id));
        preferences.edit().putStringSet(key, values).apply();
    }

    /** Never null; the list may be changed and saved back with setLightingItems. */
    public List<LightingWallpaperItem.DataBean> getLightingItems() {
        if (lightingItems == null)
            lightingItems = new Gson().fromJson(preferences.getString("lighting_items", "[]"), new LightingListTypeToken().getType());
        return lightingItems;
    }

    public void setLightingItems(List<LightingWallpaperItem.DataBean> items) {
        lightingItems = items;
        preferences.edit().putString("lighting_items", new Gson().toJson(items)).apply();
    }
}
