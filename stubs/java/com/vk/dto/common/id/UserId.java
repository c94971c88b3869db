package com.vk.dto.common.id;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the VK SDK's UserId, which no registry serves. Written from this tree's callers: a
 * Parcelable wrapper of a numeric user id, equal by value; DEFAULT is id 0 (no user).
 */
public final class UserId implements Parcelable {
    public static final UserId DEFAULT = new UserId(0L);
    public static final Creator<UserId> CREATOR = new Creator<UserId>() {
        @Override
        public UserId createFromParcel(Parcel parcel) {
            return new UserId(parcel.readLong());
        }

        @Override
        public UserId[] newArray(int size) {
            return new UserId[size];
        }
    };

    private final long value;

    public UserId(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public long longValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UserId && ((UserId) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(value);
    }
}
