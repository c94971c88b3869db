/*
 * Collects progress values per component name while enabled, keeping a RunningMean for each name.
 * Values reported for the "__container" component are also relayed to every registered listener.
 * While disabled, updates are dropped, so no trackers are created.
 */
package unnamed;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ProgressTracker {

    private boolean enabled = false;
    private final Set<ProgressListener> listeners = new SmallSet<>();
    private final Map<String, RunningMean> trackers = new HashMap<>();

    // Orders pairs by their float value, largest first.
    private final Comparator<ValuePair<String, Float>> progressOrder = new Comparator<ValuePair<String, Float>>() {
        @Override
        public int compare(ValuePair<String, Float> lhs, ValuePair<String, Float> rhs) {
            float progressLeft = lhs.second;
            float progressRight = rhs.second;
            // Example: lhs 0.2 and rhs 0.8 return 1, placing 0.8 ahead of 0.2.
            if (progressRight > progressLeft) return 1;
            if (progressLeft > progressRight) return -1;
            return 0;
        }
    };

    public interface ProgressListener {
        void onProgress(float progress);
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void updateProgress(String component, float progress) {
        if (!enabled) {
            return;
        }
        RunningMean tracker = trackers.get(component);
        // The first update for a name creates its tracker; later updates reuse it.
        if (tracker == null) {
            tracker = new RunningMean();
            trackers.put(component, tracker);
        }
        tracker.add(progress);
        // Listeners receive the raw value just passed in, not the tracker's mean, and only for the
        // container component.
        if (component.equals("__container")) {
            for (ProgressListener listener : listeners) {
                listener.onProgress(progress);
            }
        }
    }
}
