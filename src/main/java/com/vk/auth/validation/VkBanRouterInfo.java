/*
 * Carries a ban description together with auth meta info as an immutable value that can be written
 * into and rebuilt from a Serializer stream. serializeTo writes banInfo and then authMetaInfo, and
 * CREATOR.create reads them back in that same order, so the two methods must change together.
 * Equality and hashing both cover the two fields, so instances with equal contents are
 * interchangeable as keys.
 */
package com.vk.auth.validation;

import android.os.Parcelable;

import com.vk.auth.main.VkAuthMetaInfo;
import com.vk.core.serialize.Serializer;
import com.vk.superapp.core.api.models.BanInfo;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VkBanRouterInfo extends Serializer.StreamParcelableAdapter {
    public static final Companion Companion = new Companion(null);
    public static final Serializer.Creator<VkBanRouterInfo> CREATOR = new Serializer.Creator<VkBanRouterInfo>() {
        @Override
        public VkBanRouterInfo[] newArray(int size) {
            return new VkBanRouterInfo[size];
        }

        @Override
        public VkBanRouterInfo create(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            // The BanInfo class loader is passed so the stored object can be instantiated, and
            // checkNotNull rejects a missing entry, matching the constructor's rule that banInfo
            // is never null.
            Parcelable banInfoParcelable = s.readParcelable(BanInfo.class.getClassLoader());
            Intrinsics.checkNotNull(banInfoParcelable);
            BanInfo banInfo = (BanInfo) banInfoParcelable;
            // Read second because serializeTo writes authMetaInfo after banInfo; swapping the
            // order on only one side would cast the wrong object.
            Parcelable metaInfoParcelable = s.readParcelable(VkAuthMetaInfo.class.getClassLoader());
            Intrinsics.checkNotNull(metaInfoParcelable);
            return new VkBanRouterInfo(banInfo, (VkAuthMetaInfo) metaInfoParcelable);
        }
    };
    private final VkAuthMetaInfo authMetaInfo;
    private final BanInfo banInfo;

    /**
     * Both arguments are required, and checkNotNullParameter throws on null, so both getters
     * always return non-null values.
     */
    public VkBanRouterInfo(BanInfo banInfo, VkAuthMetaInfo authMetaInfo) {
        Intrinsics.checkNotNullParameter(banInfo, "banInfo");
        Intrinsics.checkNotNullParameter(authMetaInfo, "authMetaInfo");
        this.banInfo = banInfo;
        this.authMetaInfo = authMetaInfo;
    }

    public final BanInfo getBanInfo() {
        return this.banInfo;
    }

    public final VkAuthMetaInfo getAuthMetaInfo() {
        return this.authMetaInfo;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void serializeTo(Serializer s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeParcelable(this.banInfo);
        s.writeParcelable(this.authMetaInfo);
    }

    @Override
    public String toString() {
        BanInfo banInfo = this.banInfo;
        VkAuthMetaInfo vkAuthMetaInfo = this.authMetaInfo;
        return "VkBanRouterInfo(banInfo=" + banInfo + ", authMetaInfo=" + vkAuthMetaInfo + ")";
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with the multiplier 31. For example, a banInfo hash of 2 and a
        // meta hash of 5 give 2*31+5 = 67. It stays consistent with equals because both use the
        // same two fields.
        return (this.banInfo.hashCode() * 31) + this.authMetaInfo.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VkBanRouterInfo)) {
            return false;
        }
        VkBanRouterInfo vkBanRouterInfo = (VkBanRouterInfo) obj;
        if (!Intrinsics.areEqual(this.banInfo, vkBanRouterInfo.banInfo)) {
            return false;
        }
        return Intrinsics.areEqual(this.authMetaInfo, vkBanRouterInfo.authMetaInfo);
    }
}
