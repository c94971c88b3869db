/*
 * Abstract base whose instances print as their runtime class's simple name; for example an
 * instance of a subclass Foo prints "Foo". Each subclass must supply getSubclasses.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public abstract class SealedHierarchy {
    private SealedHierarchy() {
    }

    public SealedHierarchy(DefaultConstructorMarker marker) {
        this();
    }

    @Override
    public String toString() {
        String simpleName = getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "javaClass.simpleName");
        return simpleName;
    }

    public abstract Set<SealedHierarchy> getSubclasses();
}
