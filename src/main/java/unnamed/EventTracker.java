/*
 * A deprecated event tracker that exposes one shared instance, created when the class loads and
 * returned by getInstance; both tracking methods accept the event fields and return without using
 * them.
 */
package unnamed;

import android.content.Context;

import java.util.List;

@Deprecated
public class EventTracker {
    private static EventTracker instance = new EventTracker();

    public void trackEvent(Context context, String eventCategory, int eventAction, String eventLabel, String eventValue, String par, int userId, List<String> parsedArguments, long parameters) {}

    public void trackEventLegacy(Context context, String eventCategory, int eventAction, String eventLabel, String eventValue, String par, int userId, List<String> parsedArguments) {}

    public static EventTracker getInstance() {
        return instance;
    }

}
