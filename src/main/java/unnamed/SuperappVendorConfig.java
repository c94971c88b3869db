/*
 * Value class holding the list of device id providers, with equality, hash code and string form
 * all based on that list alone.
 */
package unnamed;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SuperappVendorConfig {
    private final List<DeviceIdSource> deviceIdProviders;

    public SuperappVendorConfig() {
        // Passing mask 1 asks the synthetic constructor to use its default, so a no-argument
        // config gets a new empty mutable list.
        this(null, 1, null);
    }

    public SuperappVendorConfig(List<? extends DeviceIdSource> deviceIdProviders) {
        Intrinsics.checkNotNullParameter(deviceIdProviders, "deviceIdProviders");
        this.deviceIdProviders = (List<DeviceIdSource>) deviceIdProviders;
    }

    /**
     * Kotlin default-argument constructor: when bit 0 of mask is set, the passed list is ignored
     * and a new empty mutable list is used.
     */
    public SuperappVendorConfig(List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CollectionsKt.mutableListOf() : list);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SuperappVendorConfig)) {
            return false;
        }
        SuperappVendorConfig other = (SuperappVendorConfig) o;
        if (!Intrinsics.areEqual(deviceIdProviders, other.deviceIdProviders)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return deviceIdProviders.hashCode();
    }

    public final List<DeviceIdSource> getDeviceIdProviders() {
        return deviceIdProviders;
    }

    @Override
    public String toString() {
        return "SuperappVendorConfig(deviceIdProviders=" + deviceIdProviders + ")";
    }
}
