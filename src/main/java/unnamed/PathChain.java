/*
 * Wraps a list of objects together with an optional label. The serializer writes only the label,
 * as a scalar value. When the object or its label is null, it falls back to the shared
 * SingletonKey element.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.List;

public final class PathChain {

    private final List<Object> chain;

    private String label;

    public String getLabel() {
        return this.label;
    }

    public PathChain() {
        this(null, 1, null);
    }

    public PathChain(final List<Object> chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        this.chain = chain;
    }

    /**
     * A set bit 0 in i means list was omitted and an empty list is used. The no-argument
     * constructor passes 1 to get that.
     */
    public PathChain(List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? CollectionsKt.emptyList() : list);
    }

    /**
     * Mapping for serialization purposes
     */
    public static final class PathChainSerializer implements Converter3<PathChain> {
        @Override
        public JsonElement convert(PathChain src, Type typeOfSrc, SerializationContext context) {
            if (src != null) {
                String label = src.getLabel();
                if (label != null) {
                    return new ScalarValue(label);
                }
            }

            JsonElement empty = SingletonKey.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(empty, "INSTANCE");
            return empty;
        }
    }
}
