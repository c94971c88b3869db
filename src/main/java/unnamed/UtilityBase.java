/*
 * Abstract base whose only public constructor takes a marker and delegates privately.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UtilityBase {

    private UtilityBase() {

    }

    public UtilityBase(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
