/*
 * Represents one email entry of identity data: a label, the address and a numeric id, built from
 * values, from a JSON object with "label", "email" and "id", or from a Serializer stream. As a
 * WebIdentityCard it reports the type "email", which WebIdentityCardData uses to route it to its
 * email list. It shows the address as the title and the label's name as the subtitle, and it
 * exposes the id as the card id.
 */
package com.vk.superapp.api.dto.identity;

import com.vk.core.serialize.Serializer;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebIdentityEmail extends WebIdentityCard {
    public static final Companion companion = new Companion(null);
    public static final Serializer.Creator<WebIdentityEmail> CREATOR = new Serializer.Creator<WebIdentityEmail>() {
        @Override
        public WebIdentityEmail create(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            return new WebIdentityEmail(s);
        }

        @Override
        public WebIdentityEmail[] newArray(int size) {
            return new WebIdentityEmail[size];
        }
    };
    private final String email;
    private final int id;
    private final WebIdentityLabel label;

    public WebIdentityEmail(WebIdentityLabel label, String email, int id) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(email, "email");
        this.label = label;
        this.email = email;
        this.id = id;
    }

    public WebIdentityEmail(JSONObject jo) throws JSONException {
        // All three keys are required; getJSONObject, getString and getInt throw JSONException
        // when one is missing.
        this(new WebIdentityLabel(jo.getJSONObject("label")), jo.getString("email"), jo.getInt("id"));
    }

    public final WebIdentityLabel getLabel() {
        return this.label;
    }

    public final String getEmail() {
        return this.email;
    }

    public final int getId() {
        return this.id;
    }

    @Override
    public WebIdentityLabel getCardLabel() {
        return this.label;
    }

    @Override
    public String getSubtitle() {
        return this.label.getName();
    }

    @Override
    public int getCardId() {
        return this.id;
    }

    @Override
    public String getTitle() {
        return this.email;
    }

    @Override
    public String getType() {
        // This string picks the email branch in WebIdentityCardData's type dispatch.
        return "email";
    }

    @Override
    public JSONObject toJson() {
        // The output carries only the label's name and the address, without the id. JSONObject.put
        // declares JSONException, and rethrow passes it on unchanged without wrapping it or adding
        // a throws clause.
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("label", getCardLabel().getName());
            jSONObject.put("email", this.email);
            return jSONObject;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void serializeTo(Serializer s) throws IOException {
        // The write order of label, email and id must match the Serializer constructor below.
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeStreamParcelable(this.label);
        s.writeString(this.email);
        s.writeInt(this.id);
    }

    @Override
    public String toString() {
        WebIdentityLabel webIdentityLabel = this.label;
        String str = this.email;
        int i = this.id;
        return "WebIdentityEmail(label=" + webIdentityLabel + ", email=" + str + ", id=" + i + ")";
    }

    @Override
    public int hashCode() {
        // Equality and the hash cover label, address and id together, so two entries with the same
        // id but different text are unequal.
        return (((this.label.hashCode() * 31) + this.email.hashCode()) * 31) + this.id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebIdentityEmail)) {
            return false;
        }
        WebIdentityEmail webIdentityEmail = (WebIdentityEmail) other;
        return Intrinsics.areEqual(this.label, webIdentityEmail.label) && Intrinsics.areEqual(this.email, webIdentityEmail.email) && this.id == webIdentityEmail.id;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public WebIdentityEmail(Serializer s) {
        // Reads the three values back in the order serializeTo writes them.
        this((WebIdentityLabel) s.readStreamParcelable(WebIdentityLabel.class.getClassLoader()), s.readString(), s.readInt());
    }
}
