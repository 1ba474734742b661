/*
 * Gives Gson the full generic type List<DataBean>, which a plain class literal cannot express.
 */
package app.wallpaper.live.core.data;

import com.google.gson.reflect.TypeToken;
import com.parallax3d.live.wallpapers.network.entity.LightingWallpaperItem.DataBean;

import java.util.List;

public class LightingListTypeToken extends TypeToken<List<DataBean>> {
}
