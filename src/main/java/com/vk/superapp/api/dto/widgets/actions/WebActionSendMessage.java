/*
 * Models an action that sends a WebMessage to the chat identified by peerId. It can be built from
 * a Parcel or from JSON holding peer_id and a nested message object. writeToParcel first lets the
 * base class write, then appends peerId and the message, which is parcelled through its own
 * CREATOR. The Creator's fromJson hands the nested object to WebMessage.CREATOR.fromJson.
 */
package com.vk.superapp.api.dto.widgets.actions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Действие "Отправить сообщение"
 *
 * @property peerId Адреса чата для отправки сообщения
 * @property message Данные сообщения
 *
 */
public final class WebActionSendMessage extends WebAction {

    /**
     * Адрес чата, в который нужно отправить сообщение
     */
    private final long peerId;

    /**
     * Данные отправляемого сообщения
     */
    private final WebMessage message;

    public WebActionSendMessage(final long peerId, final WebMessage message) {
        this.peerId = peerId;
        this.message = message;
    }

    public WebActionSendMessage(final Parcel parcel) {
        // Java evaluates the arguments left to right, so peerId is read before the message, in the
        // order writeToParcel appends them.
        this(parcel.readLong(), WebActionSendMessage.readMessage(parcel));
    }

    private static WebMessage readMessage(final Parcel parcel) {
        // WebMessage's class loader lets the parcel recreate the nested object. A null entry fails
        // at requireNonNull with a NullPointerException.
        Parcelable readParcelable = parcel.readParcelable(WebMessage.class.getClassLoader());
        return (WebMessage) Objects.requireNonNull(readParcelable);
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        super.writeToParcel(parcel, i);
        parcel.writeLong(this.peerId);
        parcel.writeParcelable(this.message, i);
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
        if (!(other instanceof WebActionSendMessage)) {
            return false;
        }
        final WebActionSendMessage webActionSendMessage = (WebActionSendMessage) other;
        if (this.peerId != webActionSendMessage.peerId) {
            return false;
        }
        return Objects.equals(this.message, webActionSendMessage.message);
    }

    @Override
    public int hashCode() {
        // Worked example: peerId 2 has Long.hashCode 2, and 2 times 31 gives 62, which is added to
        // the message's hash. The message must be non-null here.
        return this.message.hashCode() + (Long.hashCode(this.peerId) * 31);
    }

    @Override
    public String toString() {
        return "WebActionSendMessage(peerId=" + this.peerId + ", message=" + this.message + ')';
    }

    public static final class Creator implements Parcelable.Creator<WebActionSendMessage> {

        private Creator() {
        }

        @Override
        public WebActionSendMessage createFromParcel(final Parcel parcel) {
            return new WebActionSendMessage(parcel);
        }

        /**
         * Создает действие по JSON
         *
         * @param json
         * @return Действие
         */
        public final WebActionSendMessage fromJson(JSONObject json) throws JSONException {
            // getLong and getJSONObject throw JSONException when peer_id or message is missing or
            // has the wrong type. Both keys are therefore required, unlike the optional fields
            // read inside WebMessage.
            return new WebActionSendMessage(json.getLong("peer_id"), WebMessage.CREATOR.fromJson(json.getJSONObject("message")));
        }

        @Override
        public WebActionSendMessage[] newArray(final int size) {
            return new WebActionSendMessage[size];
        }

    }

    public static final WebActionSendMessage.Creator CREATOR = new WebActionSendMessage.Creator();

}
