/*
 * Predicate that keeps a CountryHolder when "+" followed by its country code contains the query,
 * ignoring case.
 */
package unnamed;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClassNameFilter extends Lambda<Boolean> implements Function1<CountryHolder, Boolean> {
    final String query;

    ClassNameFilter(String query) {
        super(1);
        this.query = query;
    }

    @Override
    public final Boolean invoke(CountryHolder it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // For code 7 the text is "+7", so the queries "7" and "+7" both match.
        return StringsKt.contains(new StringBuilder().append('+').append(it.getCountry().getCode()).toString(), this.query, true);
    }
}
