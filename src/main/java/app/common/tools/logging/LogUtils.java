/*
 * Sends each given event name, in argument order, to the shared analytics tracker; with no
 * arguments nothing is logged.
 */
package app.common.tools.logging;

import app.wallpaper.live.core.data.analytics.AnalyticsTracker;

public class LogUtils {

    public static void logEvent(String... events) {
        for (String event : events)
            AnalyticsTracker.getInstance().logEvent(event);
    }
}
