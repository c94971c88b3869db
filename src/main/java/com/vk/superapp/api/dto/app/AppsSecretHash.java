/*
 * Holds a signed hash from an API response, together with its timestamp and an optional request
 * id, and moves it between processes as a Parcelable. The companion's fromJson builds it from the
 * nested "response" object. writeToParcel and the Parcel constructor must write and read the three
 * fields in the same order: hash, then timestamp, then request id. Changing one side alone shifts
 * every later value.
 */
package com.vk.superapp.api.dto.app;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppsSecretHash implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final Creator<AppsSecretHash> CREATOR = new Creator<AppsSecretHash>() {

        @Override
        public AppsSecretHash createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "source");
            return new AppsSecretHash(parcel);
        }

        @Override
        public AppsSecretHash[] newArray(int i) {
            return new AppsSecretHash[i];
        }
    };
    /**
     * hash is never null because both constructors check it, while requestId may be null.
     */
    private final String hash;
    private final String requestId;
    private final long timestamp;

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getHash() {
        return this.hash;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AppsSecretHash fromJson(JSONObject jSONObject) throws JSONException {
            Intrinsics.checkNotNullParameter(jSONObject, "json");
            // getJSONObject, getString and getLong throw JSONException when "response", "sign" or
            // "ts" is absent. optString returns an empty string for a missing "request_id", so
            // only the request id is optional.
            JSONObject jSONObject2 = jSONObject.getJSONObject("response");
            String string = jSONObject2.getString("sign");
            Intrinsics.checkNotNullExpressionValue(string, "getString(\"sign\")");
            return new AppsSecretHash(string, jSONObject2.getLong("ts"), jSONObject2.optString("request_id"));
        }
    }

    public AppsSecretHash(String str, long j, String str2) {
        Intrinsics.checkNotNullParameter(str, "hash");
        this.hash = str;
        this.timestamp = j;
        this.requestId = str2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.hash);
        parcel.writeLong(this.timestamp);
        parcel.writeString(this.requestId);
    }

    public AppsSecretHash(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString = parcel.readString();
        // If the parcel yields a null hash, this check throws instead of building an object whose
        // hash is null.
        Intrinsics.checkNotNull(readString);
        this.hash = readString;
        this.timestamp = parcel.readLong();
        this.requestId = parcel.readString();
    }
}
