/*
 * Phone number split into a Country and the digits after the country code, serializable through
 * the VK Serializer stream format. The Companion builds the full number as "+" plus the country's
 * phone code plus the local part. copy and copyDefault create modified instances, and CREATOR
 * reads the fields back in the order serializeTo writes them.
 */
package unnamed;
import com.vk.auth.enterphone.choosecountry.Country;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcelable;

import java.io.IOException;

public final class VkAuthPhone extends Serializer.StreamParcelableAdapter {
  public static final Companion Companion = new Companion(null);

  private final Country country;

  private String phoneWithoutCode;

  public VkAuthPhone(Country country, String phoneWithoutCode) {
    super();
    // Both arguments are null-checked here and in copy, so hashCode dereferences the fields
    // without guards.
    Intrinsics.checkNotNullParameter(country, "country");
    Intrinsics.checkNotNullParameter(phoneWithoutCode, "phoneWithoutCode");
    this.country = country;
    this.phoneWithoutCode = phoneWithoutCode;
  }

  // Each set bit in mask makes the matching argument fall back to this instance's value.
  public static VkAuthPhone copyDefault(VkAuthPhone vkAuthPhone, Country country, String phoneWithoutCode, int mask, Object unused) {
      // Example: mask 2 takes the new country but keeps the current phone, and mask 3 reproduces
      // this instance's values. The last parameter is ignored.
      return vkAuthPhone.copy((mask & 1) != 0 ? vkAuthPhone.country : country, (mask & 2) != 0 ? vkAuthPhone.phoneWithoutCode : phoneWithoutCode);
  }

  public final String getFullNumber() {
    // Example: a country whose phone code is 7, with local part 9001234567, yields +79001234567.
    return Companion.formatPhone(this.country, this.phoneWithoutCode);
  }

  public final Country getCountry() {
    return this.country;
  }

  @Override
  public void serializeTo(Serializer parcel) throws IOException {
    Intrinsics.checkNotNullParameter(parcel, "s");
    // Write order is country then phone; create reads in the same order, so the two must change
    // together.
    parcel.writeParcelable(country);
    parcel.writeString(phoneWithoutCode);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof VkAuthPhone)) {
      return false;
    }
    VkAuthPhone vkAuthPhone = (VkAuthPhone) o;
    if (!Intrinsics.areEqual(country, vkAuthPhone.country)) {
      return false;
    }
    if (!Intrinsics.areEqual(phoneWithoutCode, vkAuthPhone.phoneWithoutCode)) {
      return false;
    }
    return true;
  }

  public final String getPhoneWithoutCode() {
    return this.phoneWithoutCode;
  }

  @Override
  public int hashCode() {
    int i = country.hashCode() * 31;
    return phoneWithoutCode.hashCode() + i;
  }

  public final VkAuthPhone copy(Country country, String phoneWithoutCode) {
    Intrinsics.checkNotNullParameter(country, "country");
    Intrinsics.checkNotNullParameter(phoneWithoutCode, "phoneWithoutCode");
    return new VkAuthPhone(country, phoneWithoutCode);
  }

  @Override
  public String toString() {
    Country country = this.country;
    String phoneWithoutCode = this.phoneWithoutCode;
    return "VkAuthPhone(country=" + country + ", phoneWithoutCode=" + phoneWithoutCode + ")";
  }

public static final Serializer.Creator<VkAuthPhone> CREATOR = new Serializer.Creator() {
  @Override
  public Serializer.StreamParcelable[] newArray(int i) {
    return new VkAuthPhone[i];
  }
    @Override
    public Serializer.StreamParcelable create(Serializer parcel) {
      Intrinsics.checkNotNullParameter(parcel, "s");
      // A missing country or phone string makes the checkNotNull calls throw instead of building a
      // partial object.
      Parcelable parcelable = parcel.readParcelable(Country.class.getClassLoader());
      Intrinsics.checkNotNull(parcelable);
      Country country = (Country) parcelable;
      String phoneWithoutCode = parcel.readString();
      Intrinsics.checkNotNull(phoneWithoutCode);
      return new VkAuthPhone(country, phoneWithoutCode);
    }
};

  public static final class Companion {
    private Companion() {
    }

    /**
     * Used by the static Companion field with a null marker; the marker is ignored.
     */
    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }

    public final String formatPhone(Country country, String phoneWithoutCode) {
      Intrinsics.checkNotNullParameter(country, "country");
      Intrinsics.checkNotNullParameter(phoneWithoutCode, "phoneWithoutCode");
      return countryPrefix(country) + phoneWithoutCode;
    }

    public final String countryPrefix(Country country) {
      Intrinsics.checkNotNullParameter(country, "country");
      // Returns only the prefix; formatPhone appends the local part directly, with no separator.
      return "+" + country.getPhoneCode();
    }
  }
}
