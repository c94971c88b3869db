package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event payload. Every field is optional and is serialized under the JSON name in its annotation.
 */
public final class GeoChangedClick {
    @SerializedName(value="user_geo_name")
    private final String userGeoName;
    @SerializedName(value="user_geo_id")
    private final String userGeoId;
    @SerializedName(value="user_nearest_city_id")
    private final String userNearestCityId;
    @SerializedName(value="search_id")
    private final String searchId;
    @SerializedName(value="track_code")
    private final String trackCode;
    @SerializedName(value="latitude")
    private final Float latitude;
    @SerializedName(value="longitude")
    private final Float longitude;

    public GeoChangedClick() {
        // 127 is 0x7F, which sets all seven default bits, so every field is null.
        this(null, null, null, null, null, null, null, 127, null);
    }

    public GeoChangedClick(String string, String string2, String string3, String string4, String string5, Float f, Float f2) {

        this.userGeoName = string;
        this.userGeoId = string2;
        this.userNearestCityId = string3;
        this.searchId = string4;
        this.trackCode = string5;
        this.latitude = f;
        this.longitude = f2;
    }

    public /* synthetic */ GeoChangedClick(String string, String string2, String string3, String string4, String string5, Float f, Float f2, int n, DefaultConstructorMarker defaultConstructorMarker) {
        this((n & 1) != 0 ? null : string, (n & 2) != 0 ? null : string2, (n & 4) != 0 ? null : string3, (n & 8) != 0 ? null : string4, (n & 0x10) != 0 ? null : string5, (n & 0x20) != 0 ? null : f, (n & 0x40) != 0 ? null : f2);
    }

    @Override
    public String toString() {
        return "TypeClassifiedsIsGeoChangedClick(userGeoName=" + this.userGeoName + ", userGeoId=" + this.userGeoId + ", userNearestCityId=" + this.userNearestCityId + ", searchId=" + this.searchId + ", trackCode=" + this.trackCode + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }

    @Override
    public int hashCode() {
        String string = this.userGeoName;
        int n = 0;
        // Null fields count as 0, so an instance with every field null hashes to 0. Fields must
        // stay in step with equals.
        int n2 = (string == null ? 0 : string.hashCode()) * 31;
        String string2 = this.userGeoId;
        int n3 = (n2 + (string2 == null ? 0 : string2.hashCode())) * 31;
        String string3 = this.userNearestCityId;
        int n4 = (n3 + (string3 == null ? 0 : string3.hashCode())) * 31;
        String string4 = this.searchId;
        int n5 = (n4 + (string4 == null ? 0 : string4.hashCode())) * 31;
        String string5 = this.trackCode;
        int n6 = (n5 + (string5 == null ? 0 : string5.hashCode())) * 31;
        Float f = this.latitude;
        int n7 = (n6 + (f == null ? 0 : Float.hashCode(f.floatValue()))) * 31;
        Float f2 = this.longitude;
        if (f2 != null) {
            n = Float.hashCode(f2.floatValue());
        }
        return n7 + n;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GeoChangedClick)) {
            return false;
        }
        GeoChangedClick geoChangedClick = (GeoChangedClick)object;
        if (!Intrinsics.areEqual(this.userGeoName, geoChangedClick.userGeoName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userGeoId, geoChangedClick.userGeoId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userNearestCityId, geoChangedClick.userNearestCityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchId, geoChangedClick.searchId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trackCode, geoChangedClick.trackCode)) {
            return false;
        }
        // Boxed Float equality is used, so NaN equals NaN, and 0.0f differs from -0.0f.
        if (!Intrinsics.areEqual(this.latitude, geoChangedClick.latitude)) {
            return false;
        }
        return Intrinsics.areEqual(this.longitude, geoChangedClick.longitude);
    }
}
