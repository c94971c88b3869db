/*
 * Holds one work listing link item: company, profession, city, distance, geo point, availability,
 * salary and a track code. Gson fills these from the JSON keys named in the SerializedName
 * annotations. Equality, hashing and the string form each cover all eight fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ClassifiedsWorkiLinkItem {

    @SerializedName("company")
    private String company;

    @SerializedName("profession")
    private String profession;

    @SerializedName("city")
    private String city;

    /**
     * A primitive, so it stays 0 when the JSON key is absent, and equals compares it by value.
     */
    @SerializedName("distance")
    private int distance;

    @SerializedName("geo")
    private GeoPoint geo;

    @SerializedName("availability")
    private WorkAvailability availability;

    /**
     * May be null; hashCode and equals both tolerate a null salary.
     */
    @SerializedName("salary")
    private ClassifiedsWorkiSalary salary;

    /**
     * May be null; a null track code adds 0 to the hash.
     */
    @SerializedName("track_code")
    private String trackCode;

    /**
     * Compares field by field, using null-tolerant Objects.equals for the references. Two items
     * are equal only if every field matches, nulls included.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClassifiedsWorkiLinkItem)) {
            return false;
        }
        final ClassifiedsWorkiLinkItem item = (ClassifiedsWorkiLinkItem) other;
        if (!Objects.equals(this.company, item.company)) {
            return false;
        }
        if (!Objects.equals(this.profession, item.profession)) {
            return false;
        }
        if (!Objects.equals(this.city, item.city)) {
            return false;
        }
        if (this.distance != item.distance) {
            return false;
        }
        if (!Objects.equals(this.geo, item.geo)) {
            return false;
        }
        if (!Objects.equals(this.availability, item.availability)) {
            return false;
        }
        if (!Objects.equals(this.salary, item.salary)) {
            return false;
        }
        if (!Objects.equals(this.trackCode, item.trackCode)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, some through helper calls.
     * company, geo and availability are hashed without a null check, so they must be set; a null
     * salary or trackCode contributes 0.
     */
    @Override
    public int hashCode() {
        final int companyHash = this.company.hashCode() * 31;
        final int professionHash = HashCombiner.combineHash(this.profession, companyHash, 31);
        final int cityHash = HashCombiner.combineHash(this.city, professionHash, 31);
        final int distanceHash = MathUtils2.addThenMultiply(this.distance, cityHash, 31);
        final int geoHash = (this.geo.hashCode() + distanceHash) * 31;
        final int availabilityHash = (this.availability.hashCode() + geoHash) * 31;
        final ClassifiedsWorkiSalary salary = this.salary;
        final int salaryHash = (availabilityHash + (salary == null ? 0 : salary.hashCode())) * 31;
        final String trackCode = this.trackCode;
        return salaryHash + (trackCode != null ? trackCode.hashCode() : 0);
    }

    /**
     * Lists every field by name; null fields print as "null" through string concatenation.
     */
    @Override
    public String toString() {
        final String company = this.company;
        final String profession = this.profession;
        final String city = this.city;
        final int distance = this.distance;
        final GeoPoint geo = this.geo;
        final WorkAvailability availability = this.availability;
        final ClassifiedsWorkiSalary salary = this.salary;
        final String trackCode = this.trackCode;
        return "ClassifiedsWorkiLinkItem(company=" + company + ", profession=" + profession + ", city=" + city + ", distance=" + distance
                + ", geo=" + geo + ", availability=" + availability + ", salary=" + salary + ", trackCode=" + trackCode + ")";
    }
}
