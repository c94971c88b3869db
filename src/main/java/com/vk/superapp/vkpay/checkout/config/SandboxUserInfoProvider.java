/*
 * Holds a fixed VkCheckoutUserInfo given when it is built and answers both identity questions from
 * it, whatever the session is. Serialization round-trips that object. serializeTo writes it as a
 * stream parcelable. CREATOR.create calls the Serializer constructor, which reads it back through
 * readUserInfo and hands it to the main constructor. The display text is not returned raw:
 * UserInfoFormatter formats it from the object's raw info.
 */
package com.vk.superapp.vkpay.checkout.config;

import android.os.Parcel;

import com.vk.core.serialize.Serializer;
import com.vk.dto.common.id.UserId;
import com.vk.superapp.vkpay.checkout.data.VkCheckoutUserInfo;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.UserInfoFormatter;

public final class SandboxUserInfoProvider implements UserInfoProvider {
    public static final Companion Companion = new Companion(null);
    public static final Serializer.Creator<SandboxUserInfoProvider> CREATOR = new Serializer.Creator() {
        @Override
        public Serializer.StreamParcelable[] newArray(int i) {
            return new SandboxUserInfoProvider[i];
        }

        @Override
        public Serializer.StreamParcelable create(Serializer serializer) {
            Intrinsics.checkNotNullParameter(serializer, "s");
            return new SandboxUserInfoProvider(serializer);
        }
    };
    private final VkCheckoutUserInfo userInfo;

    public SandboxUserInfoProvider(Serializer serializer) {
        // The helper is static because Java allows nothing before this(), so the read has to
        // finish while the arguments are built.
        this(readUserInfo(serializer));
    }

    public SandboxUserInfoProvider(VkCheckoutUserInfo vkCheckoutUserInfo) {
        Intrinsics.checkNotNullParameter(vkCheckoutUserInfo, "userInfo");
        this.userInfo = vkCheckoutUserInfo;
    }

    private static VkCheckoutUserInfo readUserInfo(Serializer serializer) {
        Intrinsics.checkNotNullParameter(serializer, "s");
        // Uses the class loader of VkCheckoutUserInfo so its type can be found while reading.
        Serializer.StreamParcelable parcelable = serializer.readStreamParcelable(VkCheckoutUserInfo.class.getClassLoader());
        // A missing or null entry in the stream throws here instead of producing a provider with
        // no user info.
        Intrinsics.checkNotNull(parcelable);
        // Throws ClassCastException if the stream held some other parcelable type.
        return (VkCheckoutUserInfo) parcelable;
    }

    @Override
    public String getUserInfoText() {
        return UserInfoFormatter.Companion.format(this.userInfo.getRawInfo());
    }

    @Override
    public UserId getUserId() {
        return this.userInfo.getUserId();
    }

    @Override
    public void serializeTo(Serializer serializer) throws IOException {
        Intrinsics.checkNotNullParameter(serializer, "s");
        // This single write is the only thing readUserInfo expects, so the two must change
        // together.
        serializer.writeStreamParcelable(this.userInfo);
    }

    @Override
    public int describeContents() {
        return UserInfoProvider.DefaultImpls.describeContents(this);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        UserInfoProvider.DefaultImpls.writeToParcel(this, parcel, flags);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
