/*
 * Wraps an opaque string payload as a widget action. It is created from the JSON "payload" field
 * or from a Parcel, and when parcelled the payload is appended after the superclass's data. The
 * payload must be non-null on every path, but it may be empty.
 */
package com.vk.superapp.api.dto.widgets.actions;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class WebActionCallback extends WebAction {
    private final String payload;

    public static final Creator CREATOR = new Creator(null);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.payload);
    }

    public static final class Creator implements Parcelable.Creator<WebActionCallback> {

        private Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public WebActionCallback createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new WebActionCallback(parcel);
        }

        @Override
        public WebActionCallback[] newArray(int size) {
            return new WebActionCallback[size];
        }

        public final WebActionCallback fromJson(JSONObject json) throws JSONException {
            Intrinsics.checkNotNullParameter(json, "json");
            // getString throws JSONException when "payload" is missing, and it coerces a
            // non-string value such as a number into its string form instead of rejecting it.
            String string = json.getString("payload");
            Intrinsics.checkNotNullExpressionValue(string, "payload");
            return new WebActionCallback(string);
        }
    }

    public WebActionCallback(Parcel parcel) {
        this(readPayload(parcel));
    }

    private static String readPayload(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString = parcel.readString();
        // A null string stored in the parcel fails here with a NullPointerException rather than
        // yielding a callback without a payload.
        Intrinsics.checkNotNull(readString);
        Intrinsics.checkNotNullExpressionValue(readString, "parcel.readString()!!");
        return readString;
    }

    public WebActionCallback(String payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        this.payload = payload;
    }
}
