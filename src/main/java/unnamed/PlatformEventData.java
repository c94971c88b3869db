/*
 * A value pair of non-null event data text and a Platform, with equality, hashing and toString
 * derived from both fields. The constructor rejects nulls, so the accessors and hashCode never see
 * null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformEventData {

    private final String data;

    private final Platform platform;

    public PlatformEventData(String data, Platform platform) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(platform, "platform");
        this.data = data;
        this.platform = platform;
    }

    public final Platform getPlatform() {
        return this.platform;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlatformEventData)) {
            return false;
        }
        PlatformEventData platformEventData = (PlatformEventData) obj;
        return Intrinsics.areEqual(this.data, platformEventData.data) && Intrinsics.areEqual(this.platform, platformEventData.platform);
    }

    public final String getData() {
        return this.data;
    }

    public int hashCode() {
        // Combines as the data hash times 31 plus the platform hash; e.g. hashes 2 and 5 give 67,
        // and equal objects hash equally because equals compares the same two fields.
        return (this.data.hashCode() * 31) + this.platform.hashCode();
    }

    public String toString() {
        return "EventData(data=" + this.data + ", platform=" + this.platform + ")";
    }

}
