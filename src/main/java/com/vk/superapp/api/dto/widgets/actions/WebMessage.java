/*
 * Describes a message to send: its text, an accompanying service payload, and whether a
 * confirmation dialog should be shown. In a Parcel the flag travels as an int, 1 for true and 0
 * for false, after the two strings. fromJson reads text, payload and show_confirmation with
 * optional getters. WebActionSendMessage embeds this type both in its parcel and in its JSON.
 */
package com.vk.superapp.api.dto.widgets.actions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.json.JSONObject;


/**
 * Описание действия - Написать сообщение
 *
 * @property text Текст сообщения
 * @property payload Служебные данные для отправки вместе с сообщением
 * @property showConfirmation Константа для отображения диалога-подтверждения
 *
 */
public final class WebMessage implements Parcelable {

    /**
     * Текст сообщения
     */
    private final String text;

    /**
     * Служебные данные для отправки вместе с сообщением.
     */
    private final String payload;

    /**
     * Константа для отображения диалога-подтверждения.
     */
    private final boolean showConfirmation;

    public WebMessage(final Parcel parcel) {
        // The flag is true only when the int is exactly 1, so any other value, such as 0, gives
        // false. Both strings are read before the int, in the same order writeToParcel writes
        // them.
        this(parcel.readString(), parcel.readString(), parcel.readInt() == 1);
    }

    public WebMessage(final String text, final String payload, final boolean showConfirmation) {
        this.text = text;
        this.payload = payload;
        this.showConfirmation = showConfirmation;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeString(this.text);
        parcel.writeString(this.payload);
        parcel.writeInt(this.showConfirmation ? 1 : 0);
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
        if (!(other instanceof WebMessage)) {
            return false;
        }
        final WebMessage webMessage = (WebMessage) other;
        // Text and payload are compared in a null-safe way, so two messages that both have null
        // text can still be equal.
        if (!Objects.equals(this.text, webMessage.text)) {
            return false;
        }
        if (!Objects.equals(this.payload, webMessage.payload)) {
            return false;
        }
        return this.showConfirmation == webMessage.showConfirmation;
    }

    @Override
    public int hashCode() {
        // Worked example: null text, null payload and showConfirmation true give 0*31 = 0, then (0
        // + 0)*31 = 0, then 0 + 1 = 1.
        int result = (this.text == null ? 0 : this.text.hashCode()) * 31;
        result = (result + (this.payload != null ? this.payload.hashCode() : 0)) * 31;
        return result + (this.showConfirmation ? 1 : 0);
    }

    @Override
    public String toString() {
        return "WebMessage(text=" + this.text + ", payload=" + this.payload + ", showConfirmation=" + this.showConfirmation + ')';
    }

    public static final class Creator implements Parcelable.Creator<WebMessage> {

        private Creator() {
        }

        @Override
        public WebMessage createFromParcel(final Parcel parcel) {
            return new WebMessage(parcel);
        }

        /**
         * Из JSON
         *
         * @param json
         * @return Описание действия - Написать сообщение
         */
        public final WebMessage fromJson(JSONObject json) {
            // A missing text or payload becomes an empty string and a missing show_confirmation
            // becomes false, so none of the three keys is required.
            return new WebMessage(json.optString("text"), json.optString("payload"), json.optBoolean("show_confirmation", false));
        }

        @Override
        public WebMessage[] newArray(final int size) {
            return new WebMessage[size];
        }

    }

    public static final WebMessage.Creator CREATOR = new WebMessage.Creator();

}
