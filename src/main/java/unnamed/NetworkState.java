/*
 * Immutable description of a network connection: an id, a set of transport codes, a subtype id,
 * whether a network is present, and a Meta with roaming, metered and background-status values.
 * equals, hashCode and toString cover exactly those five fields. networkInfo is derived from the
 * transports and subtype on first use and is left out of them. A shared default state is built
 * lazily by DefaultNetworkStateFactory and reached through Companion.getDefault.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.vk.core.utils.newtork.NetworkType;

import java.util.Set;

public final class NetworkState {

    private final String id;

    private final Set<Integer> transports;

    private final int subtypeId;

    private final boolean hasNetwork;

    private final Meta meta;

    // derived lazily from the transports and the subtype id
    private final Lazy networkInfo;

    /**
     * Kotlin's lazy with no mode argument is synchronized, so concurrent first calls to getDefault
     * still build a single instance, which every later call returns.
     */
    private static final Lazy<NetworkState> defaultLazy = LazyKt.lazy(DefaultNetworkStateFactory.INSTANCE);

    public static final NetworkState.NetworkStateCompanion Companion = new NetworkState.NetworkStateCompanion(null);

    public NetworkState(String id, Set<Integer> transports, int subtypeId, boolean hasNetwork, Meta meta) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(transports, "transports");
        Intrinsics.checkNotNullParameter(meta, "meta");
        this.id = id;
        this.transports = transports;
        this.subtypeId = subtypeId;
        this.hasNetwork = hasNetwork;
        this.meta = meta;
        // The initializer reads only final fields, so the derived value does not depend on when it
        // is first computed.
        this.networkInfo = (LazyUtils.lazy(new Function0() {
            @Override
            public Object invoke() {
                return NetworkType.Companion.from(getTransports(), getSubtypeId());
            }
        }));
    }

    public static final class NetworkStateCompanion {

        private NetworkStateCompanion() {

        }

        public NetworkStateCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Goes through getDefaultLazy, so the default state is not built until it is first
         * requested.
         */
        public final NetworkState getDefault() {
            return (NetworkState) NetworkState.getDefaultLazy().getValue();
        }
    }

    public final Set<Integer> getTransports() {
        return transports;
    }

    /**
     * Compares the fields in the same order that hashCode combines them; networkInfo is skipped
     * because it follows from transports and subtypeId.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof NetworkState)) {
            return false;
        }

        NetworkState networkState = (NetworkState) other;

        if (!Intrinsics.areEqual(id, networkState.id)) {
            return false;
        }

        if (!Intrinsics.areEqual(transports, networkState.transports)) {
            return false;
        }

        if (subtypeId != networkState.subtypeId) {
            return false;
        }

        if (hasNetwork != networkState.hasNetwork) {
            return false;
        }

        if (!Intrinsics.areEqual(meta, networkState.meta)) {
            return false;
        }

        return true;
    }

    /**
     * Combines the five fields with multiplier 31, counting hasNetwork as 1 or 0, so states that
     * are equal under equals hash equally.
     */
    @Override
    public int hashCode() {
        int result = this.id.hashCode();
        result = result * 31 + this.transports.hashCode();
        result = result * 31 + this.subtypeId;
        result = result * 31 + (this.hasNetwork ? 1 : 0);
        result = result * 31 + this.meta.hashCode();
        return result;
    }

    public final int getSubtypeId() {
        return this.subtypeId;
    }

    @Override
    public String toString() {
        return "NetworkState(id=" + this.id + ", transports=" + this.transports + ", subtypeId=" + this.subtypeId + ", hasNetwork=" + this.hasNetwork + ", meta=" + this.meta + ')';
    }

    public static final Lazy getDefaultLazy() {
        return defaultLazy;
    }

    /**
     * Extra traits of a connection. UNKNOWN (not roaming, not metered, background status -1) is
     * one shared instance, returned by both getUnknown and the Companion.
     */
    public static final class Meta {

        private final boolean isRoaming;

        private final boolean isMetered;

        private final int backgroundStatus;

        private static final Meta UNKNOWN = new Meta(false, false, -1);

        public static final MetaCompanion Companion = new MetaCompanion(null);

        public static final class MetaCompanion {

            private MetaCompanion() {

            }

            public MetaCompanion(DefaultConstructorMarker marker) {
                this();
            }

            public final Meta getUnknown() {
                return Meta.getUnknown();
            }
        }

        public static final Meta getUnknown() {
            return UNKNOWN;
        }

        public Meta(boolean isRoaming, boolean isMetered, int backgroundStatus) {
            this.isRoaming = isRoaming;
            this.isMetered = isMetered;
            this.backgroundStatus = backgroundStatus;
        }

        /**
         * Two Meta values are equal exactly when all three fields match, in line with hashCode.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof Meta)) {
                return false;
            }

            Meta other = (Meta) obj;

            if (isRoaming != other.isRoaming) {
                return false;
            }

            if (isMetered != other.isMetered) {
                return false;
            }

            if (backgroundStatus != other.backgroundStatus) {
                return false;
            }

            return true;
        }

        /**
         * Example: roaming true, metered false and background status 2 give 1, then 1*31+0 = 31,
         * then 31*31+2 = 963; UNKNOWN hashes to -1.
         */
        @Override
        public int hashCode() {
            int result = this.isRoaming ? 1 : 0;
            result = result * 31 + (this.isMetered ? 1 : 0);
            result = result * 31 + backgroundStatus;
            return result;
        }

        @Override
        public String toString() {
            return "Meta(isRoaming=" + this.isRoaming + ", isMetered=" + this.isMetered + ", backgroundStatus=" + this.backgroundStatus + ')';
        }
    }

}
