/*
 * No-argument function that returns the country's id, converted to a string with String.valueOf on
 * each call.
 */
package unnamed;

import com.vk.auth.enterphone.choosecountry.Country;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ValueStringSupplier extends Lambda implements Function0 {

    final Country source;

    ValueStringSupplier(Country source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return String.valueOf(this.source.getId());
    }

}
