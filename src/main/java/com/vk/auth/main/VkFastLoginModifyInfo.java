/*
 * Holds profile details for a fast-login user: first and last name, photo URL, phone, an int of
 * flags, an avatar Bitmap and an extras Bundle. serializeTo writes these seven values in field
 * order, and CREATOR reads them back in the same order, so the two must change together. The
 * seven-argument constructor is private, so code outside the class uses the public one with an
 * extra marker argument.
 */
package com.vk.auth.main;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;

import com.vk.core.serialize.Serializer;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VkFastLoginModifyInfo extends Serializer.StreamParcelableAdapter {
    public static final Companion Companion = new Companion(null);
    public static final Serializer.Creator<VkFastLoginModifyInfo> CREATOR = new Serializer.Creator<VkFastLoginModifyInfo>() {
        @Override
        public VkFastLoginModifyInfo create(Serializer serializer) {
            Intrinsics.checkNotNullParameter(serializer, "s");
            String firstName = serializer.readString();
            // First name, last name, photo URL and avatar must be present when read; a null fails
            // at these checks.
            Intrinsics.checkNotNull(firstName);
            String lastName = serializer.readString();
            Intrinsics.checkNotNull(lastName);
            String photoUrl = serializer.readString();
            Intrinsics.checkNotNull(photoUrl);
            // Phone is read without a check and may be null.
            String phone = serializer.readString();
            // The flag int is passed through unchanged, and its bits are not interpreted here.
            int modifyFlags = serializer.readInt();
            Parcelable avatar = serializer.readParcelable(Bitmap.class.getClassLoader());
            Intrinsics.checkNotNull(avatar);
            // The extras bundle is read last and may be null. The trailing null is the constructor
            // marker.
            return new VkFastLoginModifyInfo(firstName, lastName, photoUrl, phone, modifyFlags, (Bitmap) avatar, serializer.readBundle(Bundle.class.getClassLoader()), null);
        }

        @Override
        public VkFastLoginModifyInfo[] newArray(int i) {
            return new VkFastLoginModifyInfo[i];
        }
    };
    private final Bitmap avatar;
    private final Bundle extras;
    private final String firstName;
    private final String lastName;
    private final int modifyFlags;
    private final String photoUrl;
    private final String phone;

    /**
     * Stores the arguments as given, without null checks. The non-null rules above apply only when
     * reading.
     */
    private VkFastLoginModifyInfo(String str, String str2, String str3, String str4, int i, Bitmap bitmap, Bundle bundle) {
        this.firstName = str;
        this.lastName = str2;
        this.photoUrl = str3;
        this.phone = str4;
        this.modifyFlags = i;
        this.avatar = bitmap;
        this.extras = bundle;
    }

    public VkFastLoginModifyInfo(String str, String str2, String str3, String str4, int i, Bitmap bitmap, Bundle bundle, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, str2, str3, str4, i, bitmap, bundle);
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    @Override
    public void serializeTo(Serializer serializer) throws IOException {
        Intrinsics.checkNotNullParameter(serializer, "s");
        serializer.writeString(this.firstName);
        serializer.writeString(this.lastName);
        serializer.writeString(this.photoUrl);
        serializer.writeString(this.phone);
        serializer.writeInt(this.modifyFlags);
        // Avatar and extras are written last, after the int, to match CREATOR's reading order.
        serializer.writeParcelable(this.avatar);
        serializer.writeBundle(this.extras);
    }

    public final Bitmap getAvatar() {
        return this.avatar;
    }

    public final String getPhone() {
        return this.phone;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
