/*
 * Identifies a section to open by a string id. Unlike the other action classes here, JSON parsing
 * lives on a separate static Parser, and the Parcelable creator is an anonymous class. The id is
 * mandatory on every path: getString throws when the key is missing, the parcel read rejects null,
 * and the constructor rejects a null argument. Equality and hash code depend on the id only.
 */
package com.vk.superapp.api.dto.widgets.actions;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebActionOpenSection extends WebAction {
    private final String sectionId;

    /**
     * A shared instance holding no state; call WebActionOpenSection.parser.fromJson(json) to build
     * an action from JSON.
     */
    public static final Parser parser = new Parser(null);

    public static final Parcelable.Creator<WebActionOpenSection> CREATOR = new Parcelable.Creator<WebActionOpenSection>() {
        @Override
        public WebActionOpenSection createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new WebActionOpenSection(parcel);
        }

        @Override
        public WebActionOpenSection[] newArray(int size) {
            return new WebActionOpenSection[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        super.writeToParcel(parcel, flags);
        // Appended after the superclass data; readSectionId reads it back and requires it to be
        // non-null.
        parcel.writeString(this.sectionId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WebActionOpenSection)) {
            return false;
        }
        WebActionOpenSection other = (WebActionOpenSection) o;
        if (!Intrinsics.areEqual(this.sectionId, other.sectionId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // sectionId is non-null because of the constructor, so it is hashed directly.
        return this.sectionId.hashCode();
    }

    @Override
    public String toString() {
        return "WebActionOpenSection(sectionId=" + this.sectionId + ")";
    }

    public static final class Parser {

        private Parser() {
        }

        public Parser(DefaultConstructorMarker marker) {
            this();
        }

        public final WebActionOpenSection fromJson(JSONObject json) throws JSONException {
            Intrinsics.checkNotNullParameter(json, "json");
            // Throws JSONException when "section_id" is missing; an empty string is accepted,
            // since nothing checks its length.
            String string = json.getString("section_id");
            Intrinsics.checkNotNullExpressionValue(string, "sectionId");
            return new WebActionOpenSection(string);
        }
    }

    public WebActionOpenSection(Parcel parcel) {
        // The static helper performs the null check and the read before delegating, because
        // this(...) must come first in a constructor.
        this(readSectionId(parcel));
    }

    private static String readSectionId(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString = parcel.readString();
        Intrinsics.checkNotNull(readString);
        Intrinsics.checkNotNullExpressionValue(readString, "parcel.readString()!!");
        return readString;
    }

    public WebActionOpenSection(String sectionId) {
        Intrinsics.checkNotNullParameter(sectionId, "sectionId");
        this.sectionId = sectionId;
    }
}
