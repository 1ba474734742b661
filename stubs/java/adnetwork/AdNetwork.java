package adnetwork;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

/** Stand-in for the ad network SDK: ads only log, a rewarded one rewards, a native one is text. */
public class AdNetwork {

    public static void showInterstitial(Activity activity, String unit) {
        Log.i("AdNetwork", "interstitial " + unit);
    }

    public static void showBanner(ViewGroup container, String unit) {
        Log.i("AdNetwork", "banner " + unit);
    }

    public static void showRewarded(Activity activity, String unit, Runnable onReward) {
        Log.i("AdNetwork", "rewarded " + unit);
        onReward.run();
    }

    public static String loadNative(String unit) {
        return "Ad: " + unit;
    }
}
