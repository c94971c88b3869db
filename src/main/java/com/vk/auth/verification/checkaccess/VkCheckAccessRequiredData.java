/*
 * Holds one token string, which may be null, and carries it through the Serializer stream format.
 * Parcel support is handed to the default implementations of Serializer.StreamParcelable. CREATOR
 * rebuilds an instance by reading exactly one string, the one string that serializeTo writes.
 * Equality and hashing depend on the token alone.
 */
package com.vk.auth.verification.checkaccess;

import android.os.Parcel;

import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VkCheckAccessRequiredData implements Serializer.StreamParcelable {

    public static final Companion Companion = new Companion(null);

    public static final Serializer.Creator<VkCheckAccessRequiredData> CREATOR = new Serializer.Creator<VkCheckAccessRequiredData>() {

        @Override
        public VkCheckAccessRequiredData create(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            // Reads the single string that serializeTo writes. If a field is ever added, it must
            // be read here in the same order that serializeTo writes it, or later values will be
            // read out of step.
            return new VkCheckAccessRequiredData(s.readString());
        }

        @Override
        public VkCheckAccessRequiredData[] newArray(int size) {
            return new VkCheckAccessRequiredData[size];
        }
    };

    /**
     * Для проверки доступа
     */
    private final String satToken;

    /**
     * No null check is done here, so the token may be null; hashCode and equals both handle that
     * case.
     */
    public VkCheckAccessRequiredData(String satToken) {
        this.satToken = satToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VkCheckAccessRequiredData)) {
            return false;
        }

        VkCheckAccessRequiredData data = (VkCheckAccessRequiredData) other;
        if (!Intrinsics.areEqual(this.satToken, data.satToken)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String token = this.satToken;
        // A null token hashes to 0, which keeps hashCode consistent with equals when two instances
        // both hold null.
        return token == null ? 0 : token.hashCode();
    }

    @Override
    public String toString() {
        return "VkCheckAccessRequiredData(satToken=" + this.satToken + ')';
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void serializeTo(Serializer s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // This single write is the whole stream form of the object and must mirror the single read
        // in CREATOR.create.
        s.writeString(this.satToken);
    }

    public final String getSatToken() {
        return this.satToken;
    }

    @Override
    public int describeContents() {
        return Serializer.StreamParcelable.DefaultImpls.describeContents(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Serializer.StreamParcelable.DefaultImpls.writeToParcel(this, dest, flags);
    }

}
