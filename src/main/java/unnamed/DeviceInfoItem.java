/*
 * Describes one device with six fields. equals, hashCode and toString all cover the same six
 * fields, so equal items hash alike and print identically. No constructor argument or setter is
 * declared, so the fields are filled only by reflection, as Gson does when deserialising.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Device description serialised under the SerializedName keys.
 */
public final class DeviceInfoItem {
    @SerializedName("device_brand")
    private String deviceBrand;
    @SerializedName("device_model")
    private String deviceModel;
    @SerializedName("build_number")
    private int buildNumber;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("os")
    private String os;
    @SerializedName("os_version")
    private String osVersion;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceInfoItem)) {
            return false;
        }
        DeviceInfoItem other = (DeviceInfoItem) obj;
        // The primitive buildNumber is compared first. The string fields go through
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this.buildNumber != other.buildNumber) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceId, other.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceBrand, other.deviceBrand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceModel, other.deviceModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.os, other.os)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.osVersion, other.osVersion)) {
            return false;
        }
        return true;
    }

    /**
     * The nesting feeds buildNumber*31 and then deviceId, deviceBrand, deviceModel and os through
     * HashUtils.combine. osVersion's hash is added last.
     */
    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal items hash alike. osVersion is treated as
        // nullable here, like the null-tolerant checks in equals.
        return (this.osVersion == null ? 0 : this.osVersion.hashCode()) + HashUtils.combine(this.os, HashUtils.combine(this.deviceModel, HashUtils.combine(this.deviceBrand, HashUtils.combine(this.deviceId, this.buildNumber * 31, 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The output lists fields in the order equals compares them, not in declaration order.
        sb.append("DeviceInfoItem(buildNumber=");
        sb.append(this.buildNumber);
        sb.append(", deviceId=");
        sb.append(this.deviceId);
        sb.append(", deviceBrand=");
        sb.append(this.deviceBrand);
        sb.append(", deviceModel=");
        sb.append(this.deviceModel);
        sb.append(", os=");
        sb.append(this.os);
        sb.append(", osVersion=");
        sb.append(this.osVersion);
        sb.append(')');
        return sb.toString();
    }
}
