/*
 * An immutable value holding contact details (two phone numbers, a city item, a country item and a
 * website string), read from JSON through Gson's SerializedName keys. Equality, hashing and the
 * string form each use all five fields, and every field may be null. A no-argument constructor and
 * a bit-mask constructor let any field default to null.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccountContactInfo {
    /**
     * Gson matches the JSON keys given in these annotations, so renaming a Java field does not
     * change the JSON it reads or writes.
     */
    @SerializedName("additional_phone")
    private final PhoneNumber additionalPhone;
    @SerializedName("city")
    private final AccountHomeItem city;
    @SerializedName("country")
    private final AccountHomeItem country;
    @SerializedName("mobile_phone")
    private final PhoneNumber mobilePhone;
    @SerializedName("website")
    private final String website;

    public AccountContactInfo(PhoneNumber phoneNumber,
            AccountHomeItem accountHomeItem, AccountHomeItem accountHomeItem2,
            PhoneNumber phoneNumber2, String str) {
        this.additionalPhone = phoneNumber;
        this.city = accountHomeItem;
        this.country = accountHomeItem2;
        this.mobilePhone = phoneNumber2;
        this.website = str;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountContactInfo)) {
            return false;
        }
        AccountContactInfo accountContactInfo = (AccountContactInfo) other;
        // Intrinsics.areEqual counts two nulls as equal, so two instances with every field null
        // compare equal.
        return Intrinsics.areEqual(this.additionalPhone, accountContactInfo.additionalPhone) && Intrinsics.areEqual(this.city, accountContactInfo.city) && Intrinsics.areEqual(this.country, accountContactInfo.country) && Intrinsics.areEqual(this.mobilePhone, accountContactInfo.mobilePhone) && Intrinsics.areEqual(this.website, accountContactInfo.website);
    }

    public int hashCode() {
        PhoneNumber phoneNumber = this.additionalPhone;
        // Each null field adds 0, and the running total is multiplied by 31 before the next field
        // is added, so field order matters; with only website "a" set, the result is
        // "a".hashCode(), which is 97.
        int iHashCode = (phoneNumber == null ? 0 : phoneNumber.hashCode()) * 31;
        AccountHomeItem accountHomeItem = this.city;
        int iHashCode2 = (iHashCode + (accountHomeItem == null ? 0 : accountHomeItem.hashCode())) * 31;
        AccountHomeItem accountHomeItem2 = this.country;
        int iHashCode3 = (iHashCode2 + (accountHomeItem2 == null ? 0 : accountHomeItem2.hashCode())) * 31;
        PhoneNumber phoneNumber2 = this.mobilePhone;
        int iHashCode4 = (iHashCode3 + (phoneNumber2 == null ? 0 : phoneNumber2.hashCode())) * 31;
        String str = this.website;
        return iHashCode4 + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        PhoneNumber phoneNumber = this.additionalPhone;
        AccountHomeItem accountHomeItem = this.city;
        AccountHomeItem accountHomeItem2 = this.country;
        PhoneNumber phoneNumber2 = this.mobilePhone;
        String str = this.website;
        StringBuilder sb = new StringBuilder("AccountContactInfo(additionalPhone=");
        sb.append(phoneNumber);
        sb.append(", city=");
        sb.append(accountHomeItem);
        sb.append(", country=");
        sb.append(accountHomeItem2);
        sb.append(", mobilePhone=");
        sb.append(phoneNumber2);
        sb.append(", website=");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }

    public AccountContactInfo() {
        // 31 is binary 11111, which sets all five bits, so the mask constructor replaces every
        // argument with null.
        this(null, null, null, null, null, 31, null);
    }

    public AccountContactInfo(PhoneNumber phoneNumber, AccountHomeItem accountHomeItem,
            AccountHomeItem accountHomeItem2, PhoneNumber phoneNumber2, String str, int i10,
            DefaultConstructorMarker defaultConstructorMarker) {
        // Each bit of i10 picks one parameter in declaration order: 1 additionalPhone, 2 city, 4
        // country, 8 mobilePhone, 16 website; a set bit swaps the passed value for null. For
        // example, mask 6 nulls city and country and keeps the other three values.
        this((i10 & 1) != 0 ? null : phoneNumber, (i10 & 2) != 0 ? null : accountHomeItem,
                (i10 & 4) != 0 ? null : accountHomeItem2, (i10 & 8) != 0 ? null : phoneNumber2,
                (i10 & 16) != 0 ? null : str);
    }
}
