/*
 * Exception type that carries the chosen Country; the constructor rejects a null country, so
 * getCountry always returns a non-null value.
 */
package unnamed;

import com.vk.auth.enterphone.choosecountry.Country;

import kotlin.jvm.internal.Intrinsics;

public final class CountryHolder extends CountryException {

    private final Country country;

    public CountryHolder(Country country) {
        super();
        Intrinsics.checkNotNullParameter(country, "country");
        this.country = country;
    }

    public final Country getCountry() {
        return this.country;
    }

}
