/*
 * Holds the URL for a widget action, parsed leniently from JSON or restored from a Parcel.
 * fromJson returns null instead of throwing when the URL is absent or empty, so callers must
 * handle a null result, while the parcel path and the constructor both insist on a non-null
 * string. Equality and hash code are based on the URL alone.
 */
package com.vk.superapp.api.dto.widgets.actions;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebActionOpenInternalVkUi extends WebAction {
    private final String url;

    public static final Creator CREATOR = new Creator(null);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        super.writeToParcel(parcel, flags);
        // Written after the superclass data; readUrl reads this same string back when the object
        // is recreated.
        parcel.writeString(this.url);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WebActionOpenInternalVkUi)) {
            return false;
        }
        WebActionOpenInternalVkUi webActionOpenInternalVkUi = (WebActionOpenInternalVkUi) o;
        if (!Intrinsics.areEqual(this.url, webActionOpenInternalVkUi.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The constructor guarantees url is non-null, so it can be hashed directly without a null
        // branch.
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return "WebActionOpenInternalVkUi(url=" + this.url + ")";
    }

    public static final class Creator implements Parcelable.Creator<WebActionOpenInternalVkUi> {

        private Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public WebActionOpenInternalVkUi createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new WebActionOpenInternalVkUi(parcel);
        }

        @Override
        public WebActionOpenInternalVkUi[] newArray(int size) {
            return new WebActionOpenInternalVkUi[size];
        }

        public final WebActionOpenInternalVkUi fromJson(JSONObject json) {
            WebActionOpenInternalVkUi webActionOpenInternalVkUi;
            Intrinsics.checkNotNullParameter(json, "json");
            // optString returns an empty string, not null, when "url" is missing, so it is the
            // length check that turns a missing key into a null result; for example, both {} and
            // {"url":""} yield null.
            String optString = json.optString("url");
            if (optString == null || optString.length() == 0) {
                webActionOpenInternalVkUi = null;
            } else {
                Intrinsics.checkNotNullExpressionValue(optString, "url");
                webActionOpenInternalVkUi = new WebActionOpenInternalVkUi(optString);
            }
            return webActionOpenInternalVkUi;
        }
    }

    public WebActionOpenInternalVkUi(Parcel parcel) {
        // The static helper lets the parcel be null-checked and read before delegating to the
        // String constructor.
        this(readUrl(parcel));
    }

    private static String readUrl(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString = parcel.readString();
        Intrinsics.checkNotNull(readString);
        Intrinsics.checkNotNullExpressionValue(readString, "parcel.readString()!!");
        return readString;
    }

    public WebActionOpenInternalVkUi(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }
}
