/*
 * Holds one optional string value and admits a non-null value only when every filter in its chain
 * accepts it. The nested Serializer lets Gson write the holder as a JSON string, or as JSON null
 * when there is no value.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import kotlin.collections.CollectionsKt;

import java.lang.reflect.Type;
import java.util.List;

public final class Tokens {

    private final List<Filter<String>> chain;

    private String value;

    public final String getValue() {
        return value;
    }

    /**
     * Null is always accepted and clears the value. A non-null value is stored only when every
     * filter accepts it. A rejected value leaves the earlier one in place and returns false.
     */
    public final boolean trySetValue(final String value) {
        if (value == null) {
            this.value = null;
            return true;
        }

        // allMatch stops at the first rejecting filter. On an empty chain it returns true, so any
        // string is accepted.
        final boolean detected = chain.stream().allMatch(it -> it.accept(value));
        if (detected) {
            this.value = value;
        }
        return detected;
    }

    public Tokens() {
        // Mask bit 1 makes the delegate constructor choose an empty chain, so this holder accepts
        // every value.
        this(null, 1, null);
    }

    /**
     * The list is kept by reference after an unchecked cast, so later changes to the caller's list
     * change which values are accepted.
     */
    public Tokens(final List<? extends Filter<String>> chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        this.chain = (List<Filter<String>>) chain;
    }

    public Tokens(List list, int mask, DefaultConstructorMarker marker) {
        // With mask bit 1 set, the list argument is ignored and CollectionsKt.emptyList() is used instead.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : list);
    }

    public static final class Serializer implements JsonSerializer<Tokens> {

        @Override
        public JsonElement serialize(final Tokens src, final Type typeOfSrc, final JsonSerializationContext context) {
            final String value;
            // A null source and a null value both serialize to JsonNull.INSTANCE.
            if (src != null && (value = src.getValue()) != null) {
                return new JsonPrimitive(value);
            }
            final JsonElement nullValue = JsonNull.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(nullValue, "INSTANCE");
            return nullValue;
        }
    }
}
