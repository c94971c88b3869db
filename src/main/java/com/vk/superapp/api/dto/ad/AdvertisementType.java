/*
 * Defines three kinds of advertisement and carries them across Android parcels as their ordinal
 * int. The companion's parse maps a string to a constant regardless of letter case.
 */
package com.vk.superapp.api.dto.ad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum AdvertisementType implements Parcelable {
    PRELOADER,
    REWARD,
    INTERSTITIAL;

    public static final Companion Companion = new Companion(null);

    public static final Creator<AdvertisementType> CREATOR = new Creator<AdvertisementType>() {

        @Override
        public AdvertisementType createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The int is used as an index into values(), so writer and reader must share the same
            // constant order. Reordering or inserting constants changes what an older parcel
            // decodes to, and an out-of-range int throws ArrayIndexOutOfBoundsException.
            return AdvertisementType.values()[parcel.readInt()];
        }

        @Override
        public AdvertisementType[] newArray(int i) {
            return new AdvertisementType[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(ordinal());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AdvertisementType parse(String str) {
            Intrinsics.checkNotNullParameter(str, "value");
            // Locale.ROOT keeps the conversion the same on every device, so "reward" becomes
            // "REWARD". A string matching no constant makes valueOf throw
            // IllegalArgumentException.
            String upperCase = str.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            return AdvertisementType.valueOf(upperCase);
        }
    }
}
