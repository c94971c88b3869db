/*
 * Holds six nullable lists (phones, emails, addresses, countries, cities and limits), each mapped
 * by its SerializedName annotation to a JSON key for Gson, and exposes them through getters. The
 * no-argument constructor goes through the bit-mask constructor, so every list starts null.
 * equals, hashCode and toString all take the fields in the constructor's argument order, phones
 * first and limits last.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class IdentityGetCardResponse {

    @SerializedName("addresses")
    private final List<IdentityAddress> addresses;

    @SerializedName("cities")
    private final List<City> cities;

    @SerializedName("countries")
    private final List<Country> countries;

    @SerializedName("emails")
    private final List<IdentityEmail> emails;

    @SerializedName("limits")
    private final List<IdentityLimit> limits;

    @SerializedName("phones")
    private final List<IdentityPhone> phones;

    public IdentityGetCardResponse() {
        // 63 is binary 111111, so all six low bits are set and every list argument is replaced by
        // null.
        this(null, null, null, null, null, null, 63, null);
    }

    /**
     * The argument order (phones, emails, addresses, countries, cities, limits) differs from the
     * field declaration order, so callers must pass lists by position with care.
     */
    public IdentityGetCardResponse(List<IdentityPhone> list, List<IdentityEmail> list2, List<IdentityAddress> list3, List<Country> list4, List<City> list5, List<IdentityLimit> list6) {
        this.phones = list;
        this.emails = list2;
        this.addresses = list3;
        this.countries = list4;
        this.cities = list5;
        this.limits = list6;
    }

    public final List<IdentityAddress> getAddresses() {
        return this.addresses;
    }

    public final List<City> getCities() {
        return this.cities;
    }

    public final List<Country> getCountries() {
        return this.countries;
    }

    public final List<IdentityEmail> getEmails() {
        return this.emails;
    }

    public final List<IdentityLimit> getLimits() {
        return this.limits;
    }

    public final List<IdentityPhone> getPhones() {
        return this.phones;
    }

    @Override
    public int hashCode() {
        List<IdentityPhone> list = this.phones;
        // Each list adds its own hash, or 0 when null, and the running sum is multiplied by 31
        // before the next one, so an instance whose lists are all null hashes to 0.
        int iHashCode = (list == null ? 0 : list.hashCode()) * 31;
        List<IdentityEmail> list2 = this.emails;
        int iHashCode2 = (iHashCode + (list2 == null ? 0 : list2.hashCode())) * 31;
        List<IdentityAddress> list3 = this.addresses;
        int iHashCode3 = (iHashCode2 + (list3 == null ? 0 : list3.hashCode())) * 31;
        List<Country> list4 = this.countries;
        int iHashCode4 = (iHashCode3 + (list4 == null ? 0 : list4.hashCode())) * 31;
        List<City> list5 = this.cities;
        int iHashCode5 = (iHashCode4 + (list5 == null ? 0 : list5.hashCode())) * 31;
        List<IdentityLimit> list6 = this.limits;
        return iHashCode5 + (list6 != null ? list6.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "IdentityGetCardResponse(phones=" + this.phones + ", emails=" + this.emails + ", addresses=" + this.addresses + ", countries=" + this.countries + ", cities=" + this.cities + ", limits=" + this.limits + ")";
    }

    // Each set bit in i leaves the matching list null.
    public IdentityGetCardResponse(List list, List list2, List list3, List list4, List list5, List list6, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, i = 5 sets bits 1 and 4, so phones and addresses become null and the other
        // four arguments pass through unchanged; the marker argument is ignored.
        this((i & 1) != 0 ? null : list, (i & 2) != 0 ? null : list2, (i & 4) != 0 ? null : list3, (i & 8) != 0 ? null : list4, (i & 16) != 0 ? null : list5, (i & 32) != 0 ? null : list6);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdentityGetCardResponse)) {
            return false;
        }
        IdentityGetCardResponse identityGetCardResponse = (IdentityGetCardResponse) obj;
        // areEqual treats two nulls as equal, and two non-null lists are compared with
        // List.equals, element by element and in order.
        return Intrinsics.areEqual(this.phones, identityGetCardResponse.phones) && Intrinsics.areEqual(this.emails, identityGetCardResponse.emails) && Intrinsics.areEqual(this.addresses, identityGetCardResponse.addresses) && Intrinsics.areEqual(this.countries, identityGetCardResponse.countries) && Intrinsics.areEqual(this.cities, identityGetCardResponse.cities) && Intrinsics.areEqual(this.limits, identityGetCardResponse.limits);
    }
}
