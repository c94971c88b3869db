package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.List;

public final class Tokens {

    private final List<Filter<String>> chain;

    private String value;

    public final String getValue() {
        return value;
    }

    /**
     * Null is always accepted and clears the value. A rejected value leaves the previous one in
     * place.
     */
    public final boolean trySetValue(final String value) {
        if (value == null) {
            this.value = null;
            return true;
        }

        // An empty chain accepts every value, because allMatch is true on an empty stream.
        final boolean detected = chain.stream().allMatch(it -> it.accept(value));
        if (detected) {
            this.value = value;
        }
        return detected;
    }

    public Tokens() {
        this(null, 1, null);
    }

    public Tokens(final List<? extends Filter<String>> chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        this.chain = (List<Filter<String>>) chain;
    }

    public Tokens(List list, int mask, DefaultConstructorMarker marker) {
        // With mask bit 1 set, the list argument is ignored and t90.try__2() is used instead.
        this((mask & 1) != 0 ? t90.try__2() : list);
    }

    public static final class Serializer implements Converter3<Tokens> {

        @Override
        public gm2 convert(final Tokens src, final Type typeOfSrc, final SerializationContext context) {
            final String value;
            // A null source and a null value both serialize to SingletonKey.INSTANCE.
            if (src != null && (value = src.getValue()) != null) {
                return new ScalarValue(value);
            }
            final gm2 nullValue = SingletonKey.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(nullValue, "INSTANCE");
            return nullValue;
        }
    }
}
