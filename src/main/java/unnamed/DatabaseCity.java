package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseCity {
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("area")
    private String area;

    @SerializedName("region")
    private String region;

    @SerializedName("country")
    private String country;

    @SerializedName("important")
    private Messages important;

    public final Messages getImportant() {
        return this.important;
    }

    public final String getRegion() {
        return this.region;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Null and any other type fail the instanceof pattern and compare unequal.
        if (!(obj instanceof DatabaseCity database)) return false;
        if (this.id != database.id) return false;
        if (!Intrinsics.areEqual(this.title, database.title)) return false;
        if (!Intrinsics.areEqual(this.area, database.area)) return false;
        if (!Intrinsics.areEqual(this.region, database.region)) return false;
        if (!Intrinsics.areEqual(this.country, database.country)) return false;
        return this.important == database.important;
    }

    @Override
    public int hashCode() {
        // Every field that equals compares also feeds the hash, so equal cities hash alike. Each
        // step adds one field's hash (0 when null), then multiplies by 31. For example, area "a"
        // (hash 97) turns r into (r + 97) * 31.
        int result = HashUtils.combine(this.title, this.id * 31, 31);
        result = (result + (this.area == null ? 0 : this.area.hashCode())) * 31;
        result = (result + (this.region == null ? 0 : this.region.hashCode())) * 31;
        result = (result + (this.country == null ? 0 : this.country.hashCode())) * 31;
        return result + (this.important != null ? this.important.hashCode() : 0);
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getId() {
        return this.id;
    }

    public final String getArea() {
        return this.area;
    }

    @Override
    public String toString() {
        // Lists all six fields, and null fields print as "null".
        return "DatabaseCity(id=" + this.id + ", title=" + this.title + ", area=" + this.area + ", region=" + this.region + ", country=" + this.country + ", important=" + this.important + ")";
    }
}
