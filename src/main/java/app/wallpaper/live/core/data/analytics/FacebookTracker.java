/*
 * There is one eagerly created instance, and it logs at info level under the FacebookTracker tag.
 */
package app.wallpaper.live.core.data.analytics;

import android.util.Log;

/** Stand-in for the Facebook events service: each event goes to the Android log. */
public class FacebookTracker {
    private static final FacebookTracker instance = new FacebookTracker();

    public static FacebookTracker getInstance() {
        return instance;
    }

    public void logEvent(String event) {
        Log.i("FacebookTracker", event);
    }

    public void logContentEvent(String description) {
        // A content event is a plain event with a prefix; for example, "wallpaper" is logged as
        // "content wallpaper".
        logEvent("content " + description);
    }
}
