/*
 * Turns ad slots into ad network calls using only the slot's name. Interstitials need an activity,
 * banners need a container, and rewarded ads take a callback to run on reward. getAdSlot builds
 * numbered variants of an existing slot.
 */
package app.wallpaper.live.core.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.parallax3d.live.wallpapers.ui.INativeControllerView;

import adnetwork.AdNetwork;

public class AdHelper {
    public static final AdSlot adSlot = new AdSlot("dialog");
    public static final AdSlot adSlotTop = new AdSlot("top");
    public static final AdSlot bannerSlot = new AdSlot("banner");

    public static AdSlot getAdSlot(AdSlot slot, int index) {
        // Example: bannerSlot with index 1 gives a new slot named banner_1.
        return new AdSlot(slot.name + "_" + index);
    }

    public static void showAd(Activity activity, AdSlot slot) {
        AdNetwork.showInterstitial(activity, slot.name);
    }

    public static void showAdIn(ViewGroup container, AdSlot slot) {
        AdNetwork.showBanner(container, slot.name);
    }

    public static void showRewardedAd(Activity activity, AdSlot slot, Runnable onReward) {
        AdNetwork.showRewarded(activity, slot.name, onReward);
    }

    public static void showBannerAd(INativeControllerView view, String adId, String controlTag, int layoutId) {
        view.setAdLayout(layoutId);
    }
}
