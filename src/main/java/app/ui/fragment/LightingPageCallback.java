package app.ui.fragment;

import com.parallax3d.live.wallpapers.network.entity.LightingWallpaperItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Shows a page from the server, or from the cache when the request fails. */
public class LightingPageCallback implements Callback<LightingWallpaperItem> {

    private final LightingFragment fragment;

    public LightingPageCallback(LightingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<LightingWallpaperItem> call, Response<LightingWallpaperItem> response) {
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(call, null);
            return;
        }
        List<LightingWallpaperItem.DataBean> data = response.body().data;
        fragment.mergeItems(data);
        fragment.showItems(data);
    }

    @Override
    public void onFailure(Call<LightingWallpaperItem> call, Throwable t) {
        fragment.useLocalData = true;
        fragment.showItems(fragment.sliceItems(fragment.page));
    }
}
