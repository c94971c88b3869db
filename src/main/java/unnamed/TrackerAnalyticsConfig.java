/*
 * An immutable value holding a tracker id, two flags and an event-name prefix, with Kotlin-style
 * defaults, copying, equality and hashing. Every construction path ends in the four-argument
 * constructor. The bitmask constructor swaps in defaults for flagged arguments, and copy$default
 * fills flagged arguments from an existing instance before calling copy.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TrackerAnalyticsConfig {

    private final String trackerId;

    private final boolean shouldInitialize;

    private final boolean trackingDisabled;

    private final String eventsNamePrefix;

    public TrackerAnalyticsConfig() {
        // Mask 15 sets all four bits, so the result is id null, shouldInitialize true,
        // trackingDisabled false and prefix "SAK_". The false values passed here are not used.
        this(null, false, false, null, 15, null);
    }

    /**
     * Only eventsNamePrefix is null-checked; trackerId may be null.
     */
    public TrackerAnalyticsConfig(String str, boolean z, boolean z2, String str2) {
        Intrinsics.checkParameterIsNotNull(str2, "eventsNamePrefix");
        this.trackerId = str;
        this.shouldInitialize = z;
        this.trackingDisabled = z2;
        this.eventsNamePrefix = str2;
    }

    public TrackerAnalyticsConfig(String str, boolean z, boolean z2, String str2, int i, DefaultConstructorMarker marker) {
        // Each set bit in i replaces its argument with a default: bit 1 sets id to null, bit 2
        // sets shouldInitialize to true, bit 4 sets trackingDisabled to false, and bit 8 sets the
        // prefix to "SAK_". For example, i = 6 keeps str and str2 but uses true and false for the
        // flags.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? true : z, (i & 4) != 0 ? false : z2, (i & 8) != 0 ? "SAK_" : str2);
    }

    /**
     * Here a set bit takes the existing instance's field instead. For example, i = 14 with a new
     * id "x" keeps "x" and copies the other three fields unchanged. The obj argument is ignored.
     */
    public static TrackerAnalyticsConfig copy$default(TrackerAnalyticsConfig trackerAnalyticsConfig, String str, boolean z, boolean z2, String str2, int i, Object obj) {
        if ((i & 1) != 0) {
            str = trackerAnalyticsConfig.trackerId;
        }
        if ((i & 2) != 0) {
            z = trackerAnalyticsConfig.shouldInitialize;
        }
        if ((i & 4) != 0) {
            z2 = trackerAnalyticsConfig.trackingDisabled;
        }
        if ((i & 8) != 0) {
            str2 = trackerAnalyticsConfig.eventsNamePrefix;
        }
        return trackerAnalyticsConfig.copy(str, z, z2, str2);
    }

    public final String getTrackerId() {
        return this.trackerId;
    }

    public final boolean getShouldInitialize() {
        return this.shouldInitialize;
    }

    public final boolean getTrackingDisabled() {
        return this.trackingDisabled;
    }

    public final String getEventsNamePrefix() {
        return this.eventsNamePrefix;
    }

    public final TrackerAnalyticsConfig copy(String trackerId, boolean shouldInitialize, boolean trackingDisabled, String eventsNamePrefix) {
        Intrinsics.checkParameterIsNotNull(eventsNamePrefix, "eventsNamePrefix");
        return new TrackerAnalyticsConfig(trackerId, shouldInitialize, trackingDisabled, eventsNamePrefix);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackerAnalyticsConfig)) {
            return false;
        }
        TrackerAnalyticsConfig trackerAnalyticsConfig = (TrackerAnalyticsConfig) other;
        if (Intrinsics.areEqual(this.trackerId, trackerAnalyticsConfig.trackerId) && this.shouldInitialize == trackerAnalyticsConfig.shouldInitialize && this.trackingDisabled == trackerAnalyticsConfig.trackingDisabled && Intrinsics.areEqual(this.eventsNamePrefix, trackerAnalyticsConfig.eventsNamePrefix)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String str = this.trackerId;
        // Uses the usual multiply-by-31 combination, with a null id as 0 and the booleans as 1 or
        // 0. The prefix is null-checked at construction, so it is hashed directly. The same four
        // fields are compared in equals.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        int i = (hashCode + (this.shouldInitialize ? 1 : 0)) * 31;
        return ((i + (this.trackingDisabled ? 1 : 0)) * 31) + this.eventsNamePrefix.hashCode();
    }

    @Override
    public String toString() {
        // The label printed is MyTrackerAnalyticsConfig, which differs from the class name, so
        // anything matching on toString output sees that label.
        return "MyTrackerAnalyticsConfig(trackerId=" + this.trackerId + ", shouldInitialize=" + this.shouldInitialize + ", trackingDisabled=" + this.trackingDisabled + ", eventsNamePrefix=" + this.eventsNamePrefix + ")";
    }
}
