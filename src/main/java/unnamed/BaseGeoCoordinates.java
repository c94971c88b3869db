package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BaseGeoCoordinates {
    @SerializedName("latitude")
    private float latitude;

    @SerializedName("longitude")
    private float longitude;

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(!(o instanceof BaseGeoCoordinates)) {
            return false;
        }

        if (Float.compare(this.latitude, ((BaseGeoCoordinates)o).latitude) != 0) {
            return false;
        }

        if (Float.compare(this.longitude, ((BaseGeoCoordinates)o).longitude) != 0) {
            return false;
        }

        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hash is floatToIntBits(latitude) * 31 + floatToIntBits(longitude). 0.0f and -0.0f have
        // different bit patterns, so they hash differently.
        return ((Float.floatToIntBits(this.latitude)) * 31) + (Float.floatToIntBits(this.longitude));
    }

    @Override
    public String toString() {
        float f = this.latitude;
        float f1 = this.longitude;

        StringBuilder builder = new StringBuilder();
        builder.append("BaseGeoCoordinates(latitude=");
        builder.append(f);
        builder.append(", longitude=");
        builder.append(f1);
        builder.append(')');
        return builder.toString();
    }
}
