/*
 * An immutable pair of non-null search parameters and an enabled flag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PeopleSearchState {
    private final boolean enabled;
    private final PeopleSearchParams params;

    public PeopleSearchState(PeopleSearchParams peopleSearchParams, boolean z) {
        Intrinsics.checkNotNullParameter(peopleSearchParams, "peopleSearchParams");
        this.params = peopleSearchParams;
        this.enabled = z;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final PeopleSearchParams getParams() {
        return this.params;
    }
}
