/*
 * Holds the extra data attached to a widget button: the id of its object and two links. Values
 * move through a Parcel as a long followed by two strings. fromJson reads object_id, original_url
 * and view_url with optional getters, so a missing key becomes a default rather than an error.
 * Links read from a parcel may be null, and equals, hashCode and toString all accept that.
 */
package com.vk.superapp.api.dto.widgets.actions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Дополнительные данные кнопки
 *
 * @property objectId Id объекта, к которому привязана кнопка.
 * @property originalUrl Оригинальная ссылка.
 * @property viewUrl Ссылка для просмотра.
 *
 */
public final class WebButtonContext implements Parcelable {

    /**
     * Id объекта, к которому привязана кнопка.
     */
    private final long objectId;

    /**
     * Оригинальная ссылка.
     */
    private final String originalUrl;

    /**
     * Ссылка для просмотра.
     */
    private final String viewUrl;

    public WebButtonContext(final long objectId, final String originalUrl, final String viewUrl) {
        this.objectId = objectId;
        this.originalUrl = originalUrl;
        this.viewUrl = viewUrl;
    }

    public WebButtonContext(final Parcel parcel) {
        // Reads in the same order that writeToParcel writes: objectId, originalUrl, viewUrl.
        // Changing the order on only one side would swap the two links.
        this(parcel.readLong(), parcel.readString(), parcel.readString());
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeLong(this.objectId);
        parcel.writeString(this.originalUrl);
        parcel.writeString(this.viewUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebButtonContext)) {
            return false;
        }
        final WebButtonContext webButtonContext = (WebButtonContext) other;
        if (this.objectId != webButtonContext.objectId) {
            return false;
        }
        if (!Objects.equals(this.originalUrl, webButtonContext.originalUrl)) {
            return false;
        }
        return Objects.equals(this.viewUrl, webButtonContext.viewUrl);
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual 31 multiplier and counts a null link as 0. Worked
        // example: objectId 1 with both links null gives 1*31 = 31, then (31 + 0)*31 = 961, then
        // 961 + 0 = 961.
        int objectIdHash = Long.hashCode(this.objectId) * 31;
        String str = this.originalUrl;
        int hashCode = (objectIdHash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.viewUrl;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "WebButtonContext(objectId=" + this.objectId + ", originalUrl=" + this.originalUrl + ", viewUrl=" + this.viewUrl + ')';
    }

    public static final class Creator implements Parcelable.Creator<WebButtonContext> {

        private Creator() {
        }

        @Override
        public WebButtonContext createFromParcel(final Parcel parcel) {
            return new WebButtonContext(parcel);
        }

        /**
         * Из JSON
         *
         * @param json
         * @return Дополнительные данные кнопки
         */
        public final WebButtonContext fromJson(JSONObject json) {
            // optLong gives 0 for a missing object_id, and optString gives an empty string rather
            // than null for a missing link.
            return new WebButtonContext(json.optLong("object_id"), json.optString("original_url"), json.optString("view_url"));
        }

        @Override
        public WebButtonContext[] newArray(final int size) {
            return new WebButtonContext[size];
        }

    }

    public static final WebButtonContext.Creator CREATOR = new WebButtonContext.Creator();

}
