/*
 * Pairs an optional partial birthday with an avatar URL string as a value that can be read from
 * JSON or sent through the stream Serializer. The birthday is nested as its own stream parcelable,
 * so serializeTo and CREATOR.create must keep the birthday-then-avatar order. Equality and hashing
 * defer to the birthday's own equals and hashCode.
 */
package com.vk.superapp.core.api.models;

import com.vk.core.serialize.Serializer;

import java.io.IOException;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SignUpIncompleteFieldsModel extends Serializer.StreamParcelableAdapter {
    public static final Companion Companion = new Companion(null);
    public static final Serializer.Creator<SignUpIncompleteFieldsModel> CREATOR = new Serializer.Creator() {
        @Override
        public Serializer.StreamParcelable[] newArray(int size) {
            return new SignUpIncompleteFieldsModel[size];
        }

        @Override
        public Serializer.StreamParcelable create(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            // The nested birthday is read with its own class's loader and then cast. The cast
            // accepts null, so a stream that yields no birthday leaves the field null.
            Object parcelable = s.readStreamParcelable(SignUpIncompleteBirthday.class.getClassLoader());
            String avatarUrl = s.readString();
            return new SignUpIncompleteFieldsModel((SignUpIncompleteBirthday) parcelable, avatarUrl);
        }
    };
    private final SignUpIncompleteBirthday birthday;
    private final String avatarUrl;

    public SignUpIncompleteFieldsModel(SignUpIncompleteBirthday birthday, String avatarUrl) {
        super();
        this.birthday = birthday;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignUpIncompleteFieldsModel)) {
            return false;
        }
        SignUpIncompleteFieldsModel model = (SignUpIncompleteFieldsModel) other;
        if (!Intrinsics.areEqual(this.birthday, model.birthday)) {
            return false;
        }
        return Intrinsics.areEqual(this.avatarUrl, model.avatarUrl);
    }

    @Override
    public int hashCode() {
        int n2;
        final SignUpIncompleteBirthday birthday = this.birthday;
        int cmp = 0;
        if (birthday == null) {
            n2 = 0;
        } else {
            n2 = birthday.hashCode();
        }
        // Same 31-multiplier scheme as the other models. A null birthday and a null avatar each
        // contribute 0, so both null hash to 0.
        n2 *= 31;
        final String avatarUrl = this.avatarUrl;
        if (avatarUrl != null) {
            cmp = avatarUrl.hashCode();
        }
        return n2 + cmp;
    }

    @Override
    public void serializeTo(Serializer s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeStreamParcelable(this.birthday);
        s.writeString(this.avatarUrl);
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final SignUpIncompleteBirthday getBirthday() {
        return this.birthday;
    }

    @Override
    public String toString() {
        return "SignUpIncompleteFieldsModel(birthday=" + this.birthday + ", avatarUrl=" + this.avatarUrl + ")";
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        public final SignUpIncompleteFieldsModel fromJson(JSONObject jo) {
            Intrinsics.checkNotNullParameter(jo, "jo");
            // The birthday stays null when the key is missing or its value is not an object; only
            // then is the nested parser skipped.
            JSONObject optJSONObject = jo.optJSONObject("birthday");
            SignUpIncompleteBirthday birthday = null;
            if (optJSONObject != null) {
                birthday = SignUpIncompleteBirthday.Companion.fromJson(optJSONObject);
            }
            // optString gives an empty string for a missing avatar key, so the avatar is never
            // null on this path, unlike in the Serializer path.
            return new SignUpIncompleteFieldsModel(birthday, jo.optString("avatar"));
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
