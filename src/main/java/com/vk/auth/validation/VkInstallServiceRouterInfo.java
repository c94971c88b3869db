/*
 * Bundles a list of silent-auth users with auth meta info so that they can travel through a
 * Serializer stream. serializeTo writes the list first and the meta info second, and
 * CREATOR.create reads them in that order. It defines no equals or hashCode, so two instances
 * compare by identity even when their contents match.
 */
package com.vk.auth.validation;

import android.os.Parcelable;

import com.vk.auth.main.VkAuthMetaInfo;
import com.vk.core.serialize.Serializer;
import com.vk.silentauth.SilentAuthInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VkInstallServiceRouterInfo extends Serializer.StreamParcelableAdapter {
    public static final Companion Companion = new Companion(null);
    public static final Serializer.Creator<VkInstallServiceRouterInfo> CREATOR = new Serializer.Creator<VkInstallServiceRouterInfo>() {
        @Override
        public VkInstallServiceRouterInfo[] newArray(int size) {
            return new VkInstallServiceRouterInfo[size];
        }

        @Override
        public VkInstallServiceRouterInfo create(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            // The list is not null-checked here. If the stream yields null, the constructor's
            // checkNotNullParameter throws instead.
            ArrayList users = s.readParcelableList(SilentAuthInfo.class.getClassLoader());
            Parcelable metaInfoParcelable = s.readParcelable(VkAuthMetaInfo.class.getClassLoader());
            Intrinsics.checkNotNull(metaInfoParcelable);
            return new VkInstallServiceRouterInfo(users, (VkAuthMetaInfo) metaInfoParcelable);
        }
    };
    private final VkAuthMetaInfo authMetaInfo;
    /**
     * The constructor stores the caller's list reference as given, so later changes made through
     * that reference are visible here.
     */
    private final List<SilentAuthInfo> users;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public VkInstallServiceRouterInfo(List<SilentAuthInfo> users, VkAuthMetaInfo authMetaInfo) {
        Intrinsics.checkNotNullParameter(users, "users");
        Intrinsics.checkNotNullParameter(authMetaInfo, "authMetaInfo");
        this.users = users;
        this.authMetaInfo = authMetaInfo;
    }

    public final List<SilentAuthInfo> getUsers() {
        return this.users;
    }

    public final VkAuthMetaInfo getAuthMetaInfo() {
        return this.authMetaInfo;
    }

    @Override
    public void serializeTo(Serializer s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        // Must mirror create: the list goes first and the meta info second.
        s.writeParcelableList(this.users);
        s.writeParcelable(this.authMetaInfo);
    }
}
