/*
 * Carries an identifier string together with a dirty flag and passes the pair between components
 * as a Parcelable or as a Bundle under two fixed keys. The Parcel constructor reads the string and
 * then an int, which mirrors writeToParcel: it writes the string, then 1 or 0 for the flag.
 * CREATOR simply wraps that constructor. Equality and hashing use both fields.
 */
package com.vk.commonid;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommonId implements Parcelable {

    public static final Companion Companion = new Companion(null);

    private final String commonId;

    private final boolean isValueDirty;

    public CommonId() {
        // Mask 3 sets both default bits, so a no-argument instance has an empty id and
        // isValueDirty equal to true.
        this(null, false, 3, null);
    }

    public CommonId(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String value = parcel.readString();
        // A null string in the parcel makes this check throw, so an instance is never built with a
        // null id.
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNullExpressionValue(value, "parcel.readString()!!");
        this.commonId = value;
        // Only the value 1 decodes as true; writeToParcel writes only 1 or 0.
        this.isValueDirty = parcel.readInt() == 1;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public CommonId(String commonId, boolean isValueDirty) {
        // A null id is rejected here; an empty string is allowed and is the default value.
        Intrinsics.checkNotNullParameter(commonId, "commonId");
        this.commonId = commonId;
        this.isValueDirty = isValueDirty;
    }

    public CommonId(String commonId, boolean isValueDirty, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask replaces commonId with an empty string, and bit 2 replaces isValueDirty
        // with true. For example, mask 2 keeps the given id but forces the flag to true.
        this((mask & 1) != 0 ? "" : commonId, (mask & 2) != 0 ? true : isValueDirty);
    }

    @Override
    public String toString() {
        return "CommonId(commonId=" + this.commonId + ", isValueDirty=" + this.isValueDirty + ')';
    }

    @Override
    public int hashCode() {
        // The result is 31 times the id's hash, plus 1 when the value is dirty.
        int result = this.commonId.hashCode() * 31;
        return result + (this.isValueDirty ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CommonId)) {
            return false;
        } else {
            CommonId id = (CommonId) other;
            if (!Intrinsics.areEqual(this.commonId, id.commonId)) {
                return false;
            } else {
                return this.isValueDirty == id.isValueDirty;
            }
        }
    }

    public final String getCommonId() {
        return this.commonId;
    }

    public final boolean isValueDirty() {
        return this.isValueDirty;
    }

    public final Bundle toBundle() {
        Bundle b = new Bundle();
        // Any code reading this Bundle must use these exact keys: "CommonId" for the id and
        // "IsDirtyCommonId" for the flag.
        b.putString("CommonId", getCommonId());
        b.putBoolean("IsDirtyCommonId", isValueDirty());
        return b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The write order, string first and then the int flag, must match the reads in the Parcel
        // constructor.
        dest.writeString(this.commonId);
        dest.writeInt(this.isValueDirty ? 1 : 0);
    }

    public static final Parcelable.Creator<CommonId> CREATOR = new Parcelable.Creator<CommonId>() {

        @Override
        public CommonId createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new CommonId(parcel);
        }

        @Override
        public CommonId[] newArray(int size) {
            return new CommonId[size];
        }
    };
}
