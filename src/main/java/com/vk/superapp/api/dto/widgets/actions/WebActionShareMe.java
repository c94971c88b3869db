/*
 * Wraps a share payload held as raw JSON text, so it can be parcelled as a single string. fromJson
 * serializes the whole given object into that string. writeToParcel appends the string after
 * whatever the base class writes.
 */
package com.vk.superapp.api.dto.widgets.actions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Действие "Рассказать друзьям"
 *
 * @property payload Данные для шаринга, в формате JSON
 *
 */
public final class WebActionShareMe extends WebAction {

    /**
     * Данные для шаринга, в формате JSON
     */
    private final String payload;

    public WebActionShareMe(final String payload) {
        this.payload = payload;
    }

    public WebActionShareMe(final Parcel parcel) {
        this(WebActionShareMe.readPayload(parcel));
    }

    /**
     * A null string read from the parcel is rejected by requireNonNull with a
     * NullPointerException, so the payload is not null after unparcelling.
     */
    private static String readPayload(final Parcel parcel) {
        String readString = parcel.readString();
        return Objects.requireNonNull(readString);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.payload);
    }

    public static final class Creator implements Parcelable.Creator<WebActionShareMe> {

        private Creator() {
        }

        @Override
        public WebActionShareMe createFromParcel(final Parcel parcel) {
            return new WebActionShareMe(parcel);
        }

        public final WebActionShareMe fromJson(JSONObject json) {
            String payload;
            // A null object, or a null text form, falls back to an empty payload instead of
            // failing. Otherwise the payload is the object's full JSON text, so {"a":1} is stored
            // as that exact string.
            if (json == null || (payload = json.toString()) == null) {
                payload = "";
            }
            return new WebActionShareMe(payload);
        }

        @Override
        public WebActionShareMe[] newArray(final int size) {
            return new WebActionShareMe[size];
        }

    }

    public static final WebActionShareMe.Creator CREATOR = new WebActionShareMe.Creator();

}
