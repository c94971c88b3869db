/*
 * Defines a base state with two nested, argument-free variants, active and empty. Both pass null
 * to the public marker constructor, which ignores it and chains to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SealedState {
    private SealedState() {
    }

    public SealedState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class ActiveState extends SealedState {
        public ActiveState() {
            super(null);
        }
    }

    public static final class EmptyState extends SealedState {
        public EmptyState() {
            super(null);
        }
    }
}
