/*
 * A singleton SealedHierarchy whose getSubclasses returns a fixed set that holds only
 * SwipeEvent.INSTANCE, built in the static initializer.
 */
package unnamed;
import kotlin.collections.SetsKt;

import java.util.Set;

public final class SupportedTypesHolder extends SealedHierarchy {
    public static final SupportedTypesHolder INSTANCE = new SupportedTypesHolder();

    private static final Set<SealedHierarchy> types;

    private SupportedTypesHolder() {
        super(null);
    }

    @Override
    public Set<SealedHierarchy> getSubclasses() {
        return types;
    }

    static {
        types = SetsKt.setOf(SwipeEvent.INSTANCE);
    }
}
