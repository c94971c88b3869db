/*
 * Represents a web action that points to a place. It holds a place id, a required title, an
 * optional category id and an optional style. The companion's fromJson builds it from JSON and
 * rejects any style outside four allowed names. ParcelBuffer serialisation writes and reads the
 * four fields in the fixed order int, string, integer, string. The action type is always GEO and
 * is neither serialised nor compared.
 */
package unnamed;
import kotlin.collections.SetsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebActionPlace extends WebAction {
    /**
     * Set to GEO in the only field-setting constructor. It is excluded from the parcel, equals,
     * hashCode and toString.
     */
    private final WebActionType geoType;
    private final int placeId;
    private final String title;
    private final Integer categoryId;
    private final String style;
    public static final WebActionPlace.Companion companion = new WebActionPlace.Companion((DefaultConstructorMarker) null);
    /**
     * Recreates instances through the parcel constructor. newArray returns a typed array of nulls
     * of the requested size.
     */
    public static final ParcelBuffer.Creator<WebActionPlace> CREATOR = new ParcelBuffer.Creator() {
        @Override
        public ParcelBuffer.BufferParcelable[] newArray(int i) {
            return new WebActionPlace[i];
        }

        @Override
        public ParcelBuffer.BufferParcelable createFromParcel(ParcelBuffer parcel) {
            Intrinsics.checkNotNullParameter(parcel, "s");
            return new WebActionPlace(parcel);
        }
    };

    public WebActionPlace(int placeId, String title, Integer categoryId, String style) {
        super();
        Intrinsics.checkNotNullParameter(title, "title");
        this.placeId = placeId;
        this.title = title;
        this.categoryId = categoryId;
        this.style = style;
        this.geoType = WebActionType.GEO;
    }

    public WebActionPlace(ParcelBuffer parcel) {
        // The read order must match writeToParcel exactly. A null title read here fails the
        // non-null check in the main constructor.
        this(parcel.readInt(), parcel.readString(), parcel.readInteger(), parcel.readString());
    }

    @Override
    public void writeToParcel(ParcelBuffer parcel) {
        Intrinsics.checkNotNullParameter(parcel, "s");
        parcel.writeInt(this.placeId);
        parcel.writeString(this.title);
        parcel.writeInteger(this.categoryId);
        parcel.writeString(this.style);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebActionPlace)) {
            return false;
        }
        WebActionPlace webActionPlace = (WebActionPlace) obj;
        if (this.placeId != webActionPlace.placeId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, webActionPlace.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, webActionPlace.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.style, webActionPlace.style)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.placeId * 31;
        // Uses the same four fields as equals, so equal places hash equally. A null categoryId or
        // style contributes 0.
        int m = ((HashUtils.combine(this.title, i, 31) + (this.categoryId != null ? this.categoryId.hashCode() : 0)) * 31) + (this.style != null ? this.style.hashCode() : 0);
        return m;
    }

    @Override
    public String toString() {
        int i = this.placeId;
        String str = this.title;
        Integer num = this.categoryId;
        String str2 = this.style;
        return "WebActionPlace(placeId=" + i + ", title=" + str + ", categoryId=" + num + ", style=" + str2 + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final WebActionPlace fromJson(JSONObject json) throws JSONException {
            Intrinsics.checkNotNullParameter(json, "json");
            // getInt and getString throw JSONException when place_id or title is missing.
            int i = json.getInt("place_id");
            String string = json.getString("title");
            // -1 marks an absent category. A missing key, and also an explicit -1, both yield a
            // null categoryId.
            int optInt = json.optInt("category_id", -1);
            Integer valueOf = optInt == -1 ? null : Integer.valueOf(optInt);
            // A missing style yields null, which skips validation below.
            String optString = json.optString("style", (String) null);
            Set mutableSetOf = SetsKt.mutableSetOf(new String[]{"blue", "green", "white", "transparent"});
            // Only blue, green, white or transparent pass. For example, style "red" throws a
            // JSONException naming red.
            if (optString != null && !mutableSetOf.contains(optString)) {
                throw new JSONException("Can't supported place style " + optString);
            }
            Intrinsics.checkNotNullExpressionValue(string, "title");
            return new WebActionPlace(i, string, valueOf, optString);
        }
    }
}
