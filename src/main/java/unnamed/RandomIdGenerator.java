/*
 * Produces the next integer id after a given one, or after a random start drawn from randomLazy.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RandomIdGenerator {
    public static final Companion Companion = new Companion(null);
    private final LazyValue randomLazy = ProviderFacade.createFromSource(SeedProvider.INSTANCE);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final int nextId(Integer num) {
        // nextId(41) returns 42, while nextId(null) draws a value between 1000 and 10000000 and
        // adds one.
        return (num == null ? Integer.valueOf(((RandomSource) this.randomLazy.getValue()).nextInt(1000, 10000000)) : num).intValue() + 1;
    }
}
