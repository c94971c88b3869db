// Stand-in for the tracker sender of the myTarget ad SDK (not served here). Tracker URLs go to the ad service, which
// is not rebuilt: nothing is sent.
package unnamed;

import android.content.Context;

import java.util.List;

public final class Trackers {
    private Trackers() {
    }

    public static void send(List<NamedValue> trackers, Context context) {
    }
}
