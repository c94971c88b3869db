/*
 * Store kinds, each tied to the text name used to serialize it, with a companion that maps a name
 * back to its constant.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum StoreType {

    GOOGLE("google"),
    HUAWEI("huawei"),
    SMALL_STORE("small");

    private final String serializeName;

    public String getSerializeName() {
        return this.serializeName;
    }

    StoreType(String serializeName) {
        this.serializeName = serializeName;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final StoreType getDefault() {
            return defaultStoreType;
        }

        /**
         * Matching is exact and case-sensitive, and any other name falls back to the default, so
         * huawei gives HUAWEI but Huawei gives GOOGLE.
         */
        public final StoreType fromSerializeName(String serializeName) {
            Intrinsics.checkNotNullParameter(serializeName, "serializeName");
            StoreType storeType;
            if (Intrinsics.areEqual(serializeName, StoreType.GOOGLE.getSerializeName())) {
                storeType = StoreType.GOOGLE;
            } else if (Intrinsics.areEqual(serializeName, StoreType.HUAWEI.getSerializeName())) {
                storeType = StoreType.HUAWEI;
            } else if (Intrinsics.areEqual(serializeName, StoreType.SMALL_STORE.getSerializeName())) {
                storeType = StoreType.SMALL_STORE;
            } else {
                storeType = getDefault();
            }
            return storeType;
        }
    }

    public static final Companion Companion = new Companion(null);

    /**
     * GOOGLE is what getDefault returns and what fromSerializeName gives for unknown names.
     */
    private static final StoreType defaultStoreType = GOOGLE;
}
