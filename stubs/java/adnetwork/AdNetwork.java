package adnetwork;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

/**
 * Stand-in for the ad network SDK, which is not rebuilt here: full-screen and in-view ads only log,
 * a rewarded ad grants its reward when shown, and a native ad is a plain text.
 */
public final class AdNetwork {

    private static final String TAG = "AdNetwork";

    public static void showInterstitial(Activity activity, String unit) {
        Log.i(TAG, "interstitial " + unit);
    }

    public static void showBanner(ViewGroup container, String unit) {
        Log.i(TAG, "banner " + unit);
    }

    public static void showRewarded(Activity activity, String unit, Runnable onReward) {
        Log.i(TAG, "rewarded " + unit);
        onReward.run();
    }

    public static String loadNative(String unit) {
        Log.i(TAG, "native " + unit);
        return "Ad (" + unit + ")";
    }
}
