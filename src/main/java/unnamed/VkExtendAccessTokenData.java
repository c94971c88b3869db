/*
 * Holds an immutable set of values: hash, uuid, an optional package name and a user id. The
 * constructor rejects a null hash, uuid or userId, while packageName may be null. equals and
 * hashCode cover all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

public final class VkExtendAccessTokenData {
    private final String hash;
    private final String uuid;
    private final String packageName;
    private final UserId userId;

    public VkExtendAccessTokenData(String hash, String uuid, String packageName, UserId userId) {
        Intrinsics.checkNotNullParameter(hash, "hash");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.hash = hash;
        this.uuid = uuid;
        // Has no null check, so this field and its getter may be null.
        this.packageName = packageName;
        this.userId = userId;
    }

    public final UserId getUserId() {
        return this.userId;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VkExtendAccessTokenData)) {
            return false;
        }
        VkExtendAccessTokenData other = (VkExtendAccessTokenData) obj;
        // areEqual is null-safe, which matters for packageName, the only field that may be null.
        if (!Intrinsics.areEqual(this.hash, other.hash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uuid, other.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, other.userId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines hash, uuid, packageName (0 if null) and userId with multiplier 31. Component
        // hashes 1, 2, null and 3 give ((1*31+2)*31+0)*31+3 = 31716.
        int result = ((this.hash.hashCode() * 31) + this.uuid.hashCode()) * 31;
        String packageName = this.packageName;
        return ((result + (packageName == null ? 0 : packageName.hashCode())) * 31) + this.userId.hashCode();
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getHash() {
        return this.hash;
    }

    public String toString() {
        return "VkExtendAccessTokenData(hash=" + this.hash + ", uuid=" + this.uuid + ", packageName=" + this.packageName + ", userId=" + this.userId + ")";
    }
}
