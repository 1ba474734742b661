/*
 * There is one eagerly created instance, and it logs at info level under the AnalyticsTracker tag,
 * which tests filter to count events.
 */
package app.wallpaper.live.core.data.analytics;

import android.util.Log;

/** Stand-in for the analytics service: each event goes to the Android log. */
public class AnalyticsTracker {
    private static final AnalyticsTracker instance = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return instance;
    }

    public void logEvent(String event) {
        Log.i("AnalyticsTracker", event);
    }
}
