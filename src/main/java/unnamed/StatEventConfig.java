/*
 * Immutable value holding an event platform string, an ItemPredicate sender and a
 * SelectionController filter, with equals, hashCode and toString over all three fields. One shared
 * default instance, built at class load, is returned both by defaultConfig and by
 * Companion.getDefault.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StatEventConfig {
    public static final Companion Companion = new Companion(null);
    /**
     * Created once during class initialisation, so every defaultConfig call returns this same
     * object.
     */
    private static final StatEventConfig DEFAULT = new StatEventConfig("VK", new PlatformEventFilter(), new DefaultSelectionController());
    private final String eventPlatform;
    private final ItemPredicate eventSender;
    private final SelectionController eventFilter;

    /**
     * All three arguments must be non-null, and hashCode relies on this because it calls hashCode
     * on each field without a null check.
     */
    public StatEventConfig(String eventPlatform, ItemPredicate eventSender, SelectionController eventFilter) {
        Intrinsics.checkNotNullParameter(eventPlatform, "eventPlatform");
        Intrinsics.checkNotNullParameter(eventSender, "eventSender");
        Intrinsics.checkNotNullParameter(eventFilter, "eventFilter");
        this.eventPlatform = eventPlatform;
        this.eventSender = eventSender;
        this.eventFilter = eventFilter;
    }

    public static final StatEventConfig defaultConfig() {
        return DEFAULT;
    }

    public final String getEventPlatform() {
        return this.eventPlatform;
    }

    public final ItemPredicate getEventSender() {
        return this.eventSender;
    }

    public final SelectionController getEventFilter() {
        return this.eventFilter;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatEventConfig)) {
            return false;
        }
        StatEventConfig other = (StatEventConfig) obj;
        // Intrinsics.areEqual compares with equals, so two configs whose senders or filters are
        // distinct but equal objects count as equal.
        if (!Intrinsics.areEqual(this.eventPlatform, other.eventPlatform)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventSender, other.eventSender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventFilter, other.eventFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as (platform*31 + sender)*31 + filter. With hashes 1, 2 and 3
        // this gives (31+2)*31+3 = 1026.
        return (((this.eventPlatform.hashCode() * 31) + this.eventSender.hashCode()) * 31) + this.eventFilter.hashCode();
    }

    @Override
    public String toString() {
        String platform = this.eventPlatform;
        ItemPredicate sender = this.eventSender;
        SelectionController filter = this.eventFilter;
        return "StatEventConfig(eventPlatform=" + platform + ", eventSender=" + sender + ", eventFilter=" + filter + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final StatEventConfig getDefault() {
            return StatEventConfig.defaultConfig();
        }
    }
}
