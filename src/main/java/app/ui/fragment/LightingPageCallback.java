/*
 * Updates a LightingFragment with the reply for one page of lighting wallpapers. When the reply
 * has a body, its items are merged into the fragment and then shown. When there is no body or the
 * call fails, useLocalData is set and the fragment's local slice for its current page is shown.
 * onResponse calls onFailure with a null Throwable, so onFailure must never read t.
 */
package app.ui.fragment;

import com.parallax3d.live.wallpapers.network.entity.LightingWallpaperItem;

import retrofit2.*;

public class LightingPageCallback implements Callback<LightingWallpaperItem> {

    private final LightingFragment fragment;

    public LightingPageCallback(LightingFragment fragment) {
        this.fragment = fragment;
    }

    /** An unsuccessful answer has no body and counts as a failure. */
    @Override
    public void onResponse(Call<LightingWallpaperItem> call, Response<LightingWallpaperItem> response) {
        if (response.body() == null) {
            onFailure(call, null);
        } else {
            fragment.mergeItems(response.body().data);
            fragment.showItems(response.body().data);
        }
    }

    @Override
    public void onFailure(Call<LightingWallpaperItem> call, Throwable t) {
        fragment.useLocalData = true;
        fragment.showItems(fragment.sliceItems(fragment.page));
    }
}
