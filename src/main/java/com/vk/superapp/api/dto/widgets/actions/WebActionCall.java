/*
 * Represents a widget action that carries a single integer peer id. It is built either from a JSON
 * object's "peer_id" field through CREATOR.fromJson or from a Parcel through
 * CREATOR.createFromParcel. When parcelled, peerId is appended after whatever the WebAction
 * superclass writes, and equality and hash code depend only on peerId.
 */
package com.vk.superapp.api.dto.widgets.actions;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebActionCall extends WebAction {

    public static final Creator CREATOR = new Creator(null);

    private final int peerId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.peerId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WebActionCall)) {
            return false;
        }
        WebActionCall webActionCall = (WebActionCall) o;
        if (this.peerId != webActionCall.peerId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The int itself serves as the hash, which stays consistent with equals comparing only
        // peerId; for example, peerId 42 hashes to 42.
        return this.peerId;
    }

    @Override
    public String toString() {
        return "WebActionCall(peerId=" + this.peerId + ")";
    }

    public static final class Creator implements Parcelable.Creator<WebActionCall> {

        private Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public WebActionCall createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new WebActionCall(parcel);
        }

        @Override
        public WebActionCall[] newArray(int size) {
            return new WebActionCall[size];
        }

        public final WebActionCall fromJson(JSONObject json) throws JSONException {
            Intrinsics.checkNotNullParameter(json, "json");
            // getInt throws JSONException when "peer_id" is absent or cannot be converted to an
            // int, so a malformed object fails rather than producing some default id.
            return new WebActionCall(json.getInt("peer_id"));
        }
    }

    public WebActionCall(Parcel parcel) {
        // Reading goes through a static helper so the parcel can be null-checked and read before
        // delegating to the int constructor, because a this(...) call must be the first statement.
        this(readPeerId(parcel));
    }

    private static int readPeerId(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return parcel.readInt();
    }

    public WebActionCall(int peerId) {
        this.peerId = peerId;
    }
}
