/*
 * Subclasses must go through the marker-taking constructor, which chains to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NoInstanceBase {
    private NoInstanceBase() {}

    public NoInstanceBase(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
