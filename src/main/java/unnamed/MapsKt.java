/*
 * Static façade over map helper functions: each method forwards unchanged to MapsKt__MapsKt or
 * MapsKt__MapsJVMKt and returns the result, using raw Map and Pair2 types.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MapsKt extends MapsJvmKt {
    public static Map mapOf(Pair2 pair) {
        return MapsKt__MapsJVMKt.mapOf(pair);
    }

    public static Map copyToMap(Map map) {
        return MapsKt__MapsKt.copyToMap(map);
    }

    public static void putAll(Map map, Iterable iterable) {
        MapsKt__MapsKt.putAll(map, iterable);
    }

    public static Map emptyMap() {
        return MapsKt__MapsKt.emptyMap();
    }

    public static Map mapOfPairs(Pair2... pairs) {
        return MapsKt__MapsKt.mapOfPairs(pairs);
    }

    /**
     * Delegates the capacity calculation for a hash map expected to hold expectedSize entries.
     */
    public static int mapCapacity(int expectedSize) {
        return MapsKt__MapsJVMKt.mapCapacity(expectedSize);
    }

    public static Map toMap(Iterable iterable) {
        return MapsKt__MapsKt.toMap(iterable);
    }

    public static Map optimizeReadOnlyMap(Map map) {
        return MapsKt__MapsKt.optimizeReadOnlyMap(map);
    }

    public static HashMap hashMapOf(Pair2... pairs) {
        return MapsKt__MapsKt.hashMapOf(pairs);
    }

    /**
     * Forwards the lookup; what happens for a missing key is decided by MapsKt__MapsKt.getValue.
     */
    public static Object getValue(Map map, Object key) {
        return MapsKt__MapsKt.getValue(map, key);
    }

    public static Map linkedMapOf(Pair2... pairs) {
        return MapsKt__MapsKt.linkedMapOf(pairs);
    }
}
