/*
 * Pairs a required silent-auth user with optional modify info for that user, and compares
 * instances by both. serializeTo writes the user and then the modify info. CREATOR reads them back
 * in that order and rejects a missing user.
 */
package com.vk.auth.main;

import android.os.Parcelable;

import com.vk.core.serialize.Serializer;
import com.vk.silentauth.SilentAuthInfo;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VkFastLoginModifiedUser extends Serializer.StreamParcelableAdapter {
    public static final Companion Companion = new Companion(null);
    public static final Serializer.Creator<VkFastLoginModifiedUser> CREATOR = new Serializer.Creator<VkFastLoginModifiedUser>() {
        @Override
        public VkFastLoginModifiedUser create(Serializer serializer) {
            Intrinsics.checkNotNullParameter(serializer, "s");
            Parcelable user = serializer.readParcelable(SilentAuthInfo.class.getClassLoader());
            // Fails when the stream holds no user, before a null can reach the constructor's own
            // check.
            Intrinsics.checkNotNull(user);
            // The modify info is read second and may be null.
            return new VkFastLoginModifiedUser((SilentAuthInfo) user, (VkFastLoginModifyInfo) serializer.readParcelable(VkFastLoginModifyInfo.class.getClassLoader()));
        }

        @Override
        public VkFastLoginModifiedUser[] newArray(int i) {
            return new VkFastLoginModifiedUser[i];
        }
    };
    private final VkFastLoginModifyInfo modifyInfo;
    private final SilentAuthInfo user;

    @Override
    public void serializeTo(Serializer serializer) throws IOException {
        Intrinsics.checkNotNullParameter(serializer, "s");
        // This order must match CREATOR: user first, then modify info.
        serializer.writeParcelable(this.user);
        serializer.writeParcelable(this.modifyInfo);
    }

    public final VkFastLoginModifyInfo getModifyInfo() {
        return this.modifyInfo;
    }

    public VkFastLoginModifiedUser(SilentAuthInfo silentAuthInfo, VkFastLoginModifyInfo vkFastLoginModifyInfo) {
        // Only the user is required; modifyInfo may stay null.
        Intrinsics.checkNotNullParameter(silentAuthInfo, "user");
        this.user = silentAuthInfo;
        this.modifyInfo = vkFastLoginModifyInfo;
    }

    public java.lang.String toString() {
        SilentAuthInfo silentAuthInfo = this.user;
        VkFastLoginModifyInfo vkFastLoginModifyInfo = this.modifyInfo;
        return "VkFastLoginModifiedUser(user=" + silentAuthInfo + ", modifyInfo=" + vkFastLoginModifyInfo + ")";
    }

    public int hashCode() {
        // The user is never null after construction, so it is hashed without a guard. A null
        // modifyInfo counts as 0.
        int hashCode = this.user.hashCode() * 31;
        VkFastLoginModifyInfo vkFastLoginModifyInfo = this.modifyInfo;
        return hashCode + (vkFastLoginModifyInfo == null ? 0 : vkFastLoginModifyInfo.hashCode());
    }

    public boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise both fields must be equal, and a null
        // modifyInfo matches only another null.
        if (this != obj) {
            if (!(obj instanceof VkFastLoginModifiedUser)) {
                return false;
            }
            VkFastLoginModifiedUser vkFastLoginModifiedUser = (VkFastLoginModifiedUser) obj;
            if (!Intrinsics.areEqual(this.user, vkFastLoginModifiedUser.user)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.modifyInfo, vkFastLoginModifiedUser.modifyInfo)) {
                return false;
            }
        }
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
