/*
 * Supplies the checkout user's identity from whichever session is current when it is asked, not
 * from stored fields. Because of this, serializeTo writes nothing and CREATOR.create builds a
 * fresh instance without reading the stream. The two reads stay in step. The display text is the
 * session's user id string, and getUserId resolves a UserId object through UserIdResolver on every
 * call. The Parcelable methods forward to the interface's shared defaults.
 */
package com.vk.superapp.vkpay.checkout.config;

import android.os.Parcel;

import com.vk.core.serialize.Serializer;
import com.vk.dto.common.id.UserId;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SessionStore;
import unnamed.UserIdResolver;

public final class ProductionUserInfoProvider implements UserInfoProvider {
    public static final Companion Companion = new Companion(null);
    public static final Serializer.Creator<ProductionUserInfoProvider> CREATOR = new Serializer.Creator() {
        @Override
        public Serializer.StreamParcelable[] newArray(int i) {
            return new ProductionUserInfoProvider[i];
        }

        @Override
        public Serializer.StreamParcelable create(Serializer serializer) {
            Intrinsics.checkNotNullParameter(serializer, "s");
            // Reads nothing, to match serializeTo writing nothing, so the restored instance asks
            // the live session again.
            return new ProductionUserInfoProvider();
        }
    };

    @Override
    public String getUserInfoText() {
        return SessionStore.current().getUserId();
    }

    @Override
    public UserId getUserId() {
        // Resolved on every call rather than cached, so the result follows a change of session.
        return UserIdResolver.Companion.resolve$default(SessionStore.current(), null, 1, null).getUserId();
    }

    @Override
    public void serializeTo(Serializer serializer) {
        // Writes no data on purpose; if anything is added here, create must read it back in the
        // same order.
        Intrinsics.checkNotNullParameter(serializer, "s");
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
