/*
 * Unlocks the item the user last clicked once the rewarded ad pays out. It saves the whole unlock
 * set under lt_unlock_ids so the unlock lasts across restarts, clears the lock, redraws that row
 * and opens the preview.
 */
package app.ui.fragment;

import com.parallax3d.live.wallpapers.network.entity.LightingWallpaperItem.DataBean;

import app.wallpaper.live.core.data.DataManager;
import app.wallpaper.live.core.dialog.TipDialog;

public class LightingTipListener implements TipDialog.TipDialogListener {

    private final LightingFragment fragment;

    public LightingTipListener(LightingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRewarded() {
        // clickedPosition must still point at the row the tip dialog was opened for.
        DataBean item = fragment.adapter.getItem(fragment.clickedPosition);
        fragment.unlockIds.add(item.getId());
        DataManager.getInstance().putStringSet("lt_unlock_ids", fragment.unlockIds);
        item.setLock(false);
        fragment.adapter.notifyItemChanged(fragment.clickedPosition);
        fragment.startPreview(item.getId(), item);
    }
}
