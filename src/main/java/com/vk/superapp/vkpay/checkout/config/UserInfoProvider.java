/*
 * Defines the contract a checkout configuration uses to get the user's identity, both as a UserId
 * and as display text. Implementations are Serializer stream parcelables, so they can travel
 * inside a Serializer stream or an Android Parcel.
 */
package com.vk.superapp.vkpay.checkout.config;

import android.os.Parcel;

import com.vk.core.serialize.Serializer;
import com.vk.dto.common.id.UserId;

import kotlin.jvm.internal.Intrinsics;

public interface UserInfoProvider extends Serializer.StreamParcelable {
    UserId getUserId();

    String getUserInfoText();

    /**
     * Java classes cannot inherit the Kotlin default bodies, so implementers call these static
     * helpers, which forward to the Serializer.StreamParcelable defaults.
     */
    final class DefaultImpls {
        public static int describeContents(UserInfoProvider userInfoProvider) {
            Intrinsics.checkNotNullParameter(userInfoProvider, "this");
            return Serializer.StreamParcelable.DefaultImpls.describeContents(userInfoProvider);
        }

        public static void writeToParcel(UserInfoProvider userInfoProvider, Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(userInfoProvider, "this");
            Intrinsics.checkNotNullParameter(parcel, "dest");
            Serializer.StreamParcelable.DefaultImpls.writeToParcel(userInfoProvider, parcel, flags);
        }
    }
}
