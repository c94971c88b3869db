/*
 * Adapts StringModule.provide to ValueFactory and rejects a null result, with one shared instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NonNullStringProvider implements ValueFactory<String> {
    public static String provideString() {
        String value = StringModule.provide();
        // A null value throws here with this message instead of being returned.
        Intrinsics.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }

    public static NonNullStringProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public String get() {
        return provideString();
    }

    /**
     * The holder class initializes INSTANCE on the first getInstance call.
     */
    private static final class InstanceHolder {
        private static final NonNullStringProvider INSTANCE = new NonNullStringProvider();
    }
}
