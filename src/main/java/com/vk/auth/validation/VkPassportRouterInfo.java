/*
 * Holds an access token, optional credentials and auth meta info as an immutable value that is
 * written to and read from a Serializer stream. The fields go out in the order token, credentials,
 * meta info, and CREATOR.create reads them back in that order. Credentials are the only nullable
 * field: the constructor and create check the other two, while hashCode and equals allow null for
 * credentials. toString includes the token text as-is.
 */
package com.vk.auth.validation;

import android.os.Parcelable;

import com.vk.auth.main.VkAuthMetaInfo;
import com.vk.core.serialize.Serializer;
import com.vk.superapp.api.dto.auth.VkAuthCredentials;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VkPassportRouterInfo extends Serializer.StreamParcelableAdapter {
    public static final Companion Companion = new Companion(null);
    public static final Serializer.Creator<VkPassportRouterInfo> CREATOR = new Serializer.Creator<VkPassportRouterInfo>() {
        @Override
        public VkPassportRouterInfo[] newArray(int size) {
            return new VkPassportRouterInfo[size];
        }

        @Override
        public VkPassportRouterInfo create(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            String accessToken = s.readString();
            Intrinsics.checkNotNull(accessToken);
            // Unlike the other two fields, there is no checkNotNull here because credentials may
            // be absent; casting a null result yields null.
            VkAuthCredentials vkAuthCredentials = (VkAuthCredentials) s.readParcelable(VkAuthCredentials.class.getClassLoader());
            Parcelable metaInfoParcelable = s.readParcelable(VkAuthMetaInfo.class.getClassLoader());
            Intrinsics.checkNotNull(metaInfoParcelable);
            return new VkPassportRouterInfo(accessToken, vkAuthCredentials, (VkAuthMetaInfo) metaInfoParcelable);
        }
    };
    private final String accessToken;
    private final VkAuthMetaInfo authMetaInfo;
    private final VkAuthCredentials credentials;

    /**
     * accessToken and authMetaInfo are required and throw on null, while vkAuthCredentials may be
     * null.
     */
    public VkPassportRouterInfo(String accessToken, VkAuthCredentials vkAuthCredentials, VkAuthMetaInfo authMetaInfo) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(authMetaInfo, "authMetaInfo");
        this.accessToken = accessToken;
        this.credentials = vkAuthCredentials;
        this.authMetaInfo = authMetaInfo;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final VkAuthCredentials getCredentials() {
        return this.credentials;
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
        // The write order of token, credentials and meta info must match the reads in create.
        s.writeString(this.accessToken);
        s.writeParcelable(this.credentials);
        s.writeParcelable(this.authMetaInfo);
    }

    @Override
    public String toString() {
        String str = this.accessToken;
        VkAuthCredentials vkAuthCredentials = this.credentials;
        VkAuthMetaInfo vkAuthMetaInfo = this.authMetaInfo;
        return "VkPassportRouterInfo(accessToken=" + str + ", credentials=" + vkAuthCredentials + ", authMetaInfo=" + vkAuthMetaInfo + ")";
    }

    @Override
    public int hashCode() {
        int hashCode = this.accessToken.hashCode() * 31;
        VkAuthCredentials vkAuthCredentials = this.credentials;
        // A null credentials field contributes 0. For example, a token hash of 3 and a meta hash
        // of 7 give (3*31+0)*31+7 = 2890.
        return ((hashCode + (vkAuthCredentials == null ? 0 : vkAuthCredentials.hashCode())) * 31) + this.authMetaInfo.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VkPassportRouterInfo)) {
            return false;
        }
        VkPassportRouterInfo vkPassportRouterInfo = (VkPassportRouterInfo) obj;
        if (!Intrinsics.areEqual(this.accessToken, vkPassportRouterInfo.accessToken)) {
            return false;
        }
        // Intrinsics.areEqual treats two null credentials as equal, and null versus non-null as
        // different.
        if (!Intrinsics.areEqual(this.credentials, vkPassportRouterInfo.credentials)) {
            return false;
        }
        return Intrinsics.areEqual(this.authMetaInfo, vkPassportRouterInfo.authMetaInfo);
    }
}
