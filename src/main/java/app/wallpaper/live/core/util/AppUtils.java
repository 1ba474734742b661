/*
 * Helpers for dp conversion, checking connectivity and reading the app's version code as text.
 */
package app.wallpaper.live.core.util;

import android.app.Fragment;
import android.content.Context;
import android.net.*;

public class AppUtils {

    public static int dpToPx(Fragment fragment, float dp) {
        // Example: 5 dp at density 2.75 is 13.75, which rounds to 14 px.
        return Math.round(dp * fragment.getResources().getDisplayMetrics().density);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // When there is no active network the info is null, so the result is false.
        return info != null && info.isConnected();
    }

    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            // Any failure in the lookup gives "0" instead of an exception.
            return "0";
        }
    }
}
